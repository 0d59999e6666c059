/*
 * Pairs a source graph with a node list, which is a new empty NodeList unless one is passed in;
 * neither can be replaced afterwards.
 */
package app.table;

import app.graph.Graph;
import app.graph.NodeList;

abstract class AbstractCollector implements Collector {

    AbstractCollector(final Graph source) {
        this(source, new NodeList());
    }

    AbstractCollector(final Graph source, final NodeList nodes) {
        this.source = source;
        this.nodeList = nodes;
    }

    final Graph source;
    final NodeList nodeList;
}
