package app.table;

import app.geom.Size;

import javax.swing.JComponent;

/**
 * A node shown by a named configuration of RealizerConfigs.
 */
public class GenericNode extends JComponent
{
    private static final RealizerConfigs FACTORY = new RealizerConfigs();

    RealizerConfig configuration = FACTORY.getDefaultConfiguration();
    private final SizeProvider sizeBounds = new RealizerSizeBounds(this);

    public static RealizerConfigs getFactory()
    {
        return FACTORY;
    }

    /**
     * Keeps the size between the configuration's minimum and maximum.
     */
    void updateRealizer()
    {
        final Size min = sizeBounds.getMinimumSize();
        final Size max = sizeBounds.getMaximumSize();
        setSize((int) Math.min(Math.max(getWidth(), min.getWidth()), max.getWidth()),
                (int) Math.min(Math.max(getHeight(), min.getHeight()), max.getHeight()));
    }
}
