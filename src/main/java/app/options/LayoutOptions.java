/*
 * Stores each option by name as an OptionItem in a map and reads it back through typed getters
 * that cast its current value; section names are kept in their own ordered list.
 */
package app.options;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The named options of a layout module. An enum option holds the chosen value's name.
 */
public class LayoutOptions {

    public LayoutOptions(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * Starts a section; the options added after it belong to it.
     */
    public void addSection(String name) {
        sections.add(name);
    }

    public OptionItem addEnum(String name, String[] values, int index) {
        // Stores the name at index, not the index itself: index 2 of {"A","B","C"} stores "C", and
        // an index out of range throws.
        return add(name, values[index]);
    }

    public OptionItem addDouble(String name, double value) {
        return add(name, Double.valueOf(value));
    }

    public OptionItem addBoolean(String name, boolean value) {
        return add(name, Boolean.valueOf(value));
    }

    public OptionItem addInt(String name, int value) {
        return add(name, Integer.valueOf(value));
    }

    private OptionItem add(String name, Object value) {
        OptionItem item = new OptionItem(value);
        // A repeated name replaces the earlier item, so getItem no longer returns the old one.
        items.put(name, item);
        return item;
    }

    public OptionItem getItem(String name) {
        return (OptionItem) items.get(name);
    }

    public String getString(String name) {
        // An unknown name gives NullPointerException, and a value of another type gives
        // ClassCastException.
        return (String) getItem(name).getValue();
    }

    public double getDouble(String name) {
        // Any Number works here, so an int option reads as a double.
        return ((Number) getItem(name).getValue()).doubleValue();
    }

    public boolean getBoolean(String name) {
        return ((Boolean) getItem(name).getValue()).booleanValue();
    }

    public int getInteger(String name) {
        return ((Number) getItem(name).getValue()).intValue();
    }

    final String moduleName;
    final List sections = new ArrayList();
    private final Map items = new HashMap();
}
