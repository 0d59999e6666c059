/*
 * Supplies a GenericNode's size limits from its configured NodeRealizer, read afresh on each call.
 */
package app.table;

import app.geom.Size;

final class RealizerSizeBounds implements SizeProvider
{
    final GenericNode realizer;

    public RealizerSizeBounds(final GenericNode realizer)
    {
        this.realizer = realizer;
    }

    public Size getMinimumSize()
    {
        final NodeRealizer nodeRealizer = realizer.configuration.nodeRealizer;
        if(nodeRealizer != null)
        {
            return nodeRealizer.getMinimumSize(realizer);
        }
        // Without a realizer the bounds impose no limit: a zero minimum here and a
        // Double.MAX_VALUE maximum below.
        return new Size(0.0d, 0.0d);
    }

    public Size getMaximumSize()
    {
        final NodeRealizer nodeRealizer = realizer.configuration.nodeRealizer;
        if(nodeRealizer != null)
        {
            return nodeRealizer.getMaximumSize(realizer);
        }
        return new Size(Double.MAX_VALUE, Double.MAX_VALUE);
    }
}
