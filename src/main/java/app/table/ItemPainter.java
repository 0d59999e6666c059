package app.table;

import java.awt.Graphics2D;

/**
 * Paints items onto a graphics object.
 */
interface ItemPainter {

    /**
     * Paints the given node.
     *
     * @param target the graphics object to paint onto
     * @param node   the node data
     */
    void paintItem(Graphics2D target, int order, PaintableNode node);

    /**
     * Paints the given edge.
     *
     * @param target the graphics object to paint onto
     * @param edge   the edge data
     */
    void paintItem(Graphics2D target, int order, PaintableEdge edge);
}
