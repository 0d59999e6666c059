/*
 * Keeps items in insertion order, duplicates allowed, and named attributes where a repeated name
 * keeps only the last value.
 */
package app.options;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Items shown together, described by attributes such as "OptionGroup.title".
 */
public class OptionGroup {

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    public OptionItem addItem(OptionItem item) {
        items.add(item);
        return item;
    }

    final Map attributes = new HashMap();
    final List items = new ArrayList();
}
