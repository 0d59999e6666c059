/*
 * Keeps a registry of named RealizerConfig objects, each built from a map keyed by model Class
 * objects, and applies them to GenericNode instances. putConfiguration and removeConfiguration
 * edit the registry, getConfiguration and getByType read it, and applyConfiguration or
 * setConfiguration assign a configuration to a node and then refresh it through refreshRealizer. A
 * node holds its configuration by reference, so replacing a name in the registry does not change
 * nodes that were given the earlier object.
 */
package app.table;

import app.table.config.ConfigurationEntry;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A collection of named configurations for {@link GenericNode} instances.
 * <p>
 * Besides the named configurations there is a default configuration.
 * Looking up a name that has not been registered fails with an
 * {@link IllegalArgumentException}.
 * </p>
 */
public final class RealizerConfigs
{
    private static final long seedKey;

    static
    {
        long seed = LongTable.create(
                -8852360072982674595L,
                6527709310042354357L,
                null).update(6666636624504L);
        seedKey = seed;
    }

    /**
     * The default configuration is never put into configs, so a lookup of its name fails unless a
     * configuration with that name has been registered.
     */
    private final RealizerConfig defaultConfig;
    // the name mapped configurations
    Map configs;
    // immutable view of the configuration names
    Set configNames;

    RealizerConfigs()
    {
        long seed = seedKey ^ 0x3d52450083aeL;
        defaultConfig = new RealizerConfig("DEFAULT");
        configs = new HashMap();
        // The key-set view tracks later puts and removals, so callers always see the current names
        // but cannot change them.
        configNames = Collections.unmodifiableSet(configs.keySet());
    }

    /**
     * Convenience factory method for creating a new key/value map that can
     * be used for configuration bulk operations.
     */
    public Map createMap()
    {
        // Keys are meant to be the model Class objects that buildConfiguration reads, with values
        // that are instances of those classes.
        return new HashMap();
    }

    public void putConfiguration(final String name, final Map map)
    {
        RealizerConfig config = buildConfiguration(name, map);
        // Replaces any entry already registered under the same name.
        configs.put(name, config);
    }

    /**
     * Unlike getConfiguration, an unknown name yields null here instead of an exception, and so
     * does a type outside the listed classes, since matching is by exact Class identity and
     * ignores subtypes.
     */
    public Object getByType(final String name, final Class type)
    {
        long seed = seedKey ^ 0x78edc1884506L;
        RealizerConfig conf = (RealizerConfig) configs.get(name);
        if(conf == null)
        {
            return null;
        }

        if(type == ShapeModel.class)
        {
            return conf.shapeModel;
        }
        if(type == EdgeModel.class)
        {
            return conf.edgeModel;
        }
        if(type == LabelModel.class)
        {
            return conf.labelModel;
        }
        if(type == PortModel.class)
        {
            return conf.portModel;
        }
        if(type == StyleModel.class)
        {
            return conf.styleModel;
        }
        if(type == DecorationModel.class)
        {
            return conf.decorationModel;
        }
        if(type == ViewModel.class)
        {
            return conf.viewModel;
        }
        if(type == ContentModel.class)
        {
            return conf.contentModel;
        }
        if(type == ModelBinding.class)
        {
            return conf.modelBinding;
        }

        if(type == BorderModel.class)
        {
            return conf.borderModel;
        }
        if(type == FillModel.class)
        {
            return conf.fillModel;
        }
        if(type == ConfigurationEntry.class)
        {
            return conf.configurationEntry;
        }
        if(type == NodeRealizer.class)
        {
            return conf.nodeRealizer;
        }
        if(type == RealizerListener.class)
        {
            return conf.realizerListener;
        }
        if(type == NodeState.class)
        {
            return conf.nodeState;
        }
        if(type == GeometryModel.class)
        {
            return conf.geometryModel;
        }
        if(type == TemplateModel.class)
        {
            return conf.templateModel;
        }
        return null;
    }

    RealizerConfig getDefaultConfiguration()
    {
        return defaultConfig;
    }

    RealizerConfig getConfiguration(final String configurationName)
    {
        long seed = seedKey ^ 0x4a5eda422b82L;
        final RealizerConfig result =
                (RealizerConfig)configs.get(configurationName);
        if(result == null)
        {
            throw new IllegalArgumentException(
                    "Given configuration for GenericNodeRealizer does not exist: \"" +
                    configurationName + "\""
            );
        }
        return result;
    }

    public void applyConfiguration(
            final GenericNode node,
            final String name)
    {
        final RealizerConfig config = getConfiguration(name);
        // The identity check skips the listener call and repaint when the node already holds this
        // exact object; an unknown name throws before the node is touched.
        if(node.configuration != config)
        {
            node.configuration = config;
            refreshRealizer(node);
        }
    }

    /**
     * Returns an immutable Set of the set of configuration names this
     * instance knows.
     */
    public Set getConfigurationNames()
    {
        return configNames;
    }

    public void removeConfiguration(final String name)
    {
        configs.remove(name);
    }

    /**
     * The listener comes from the configuration already assigned to the node, so it is the new
     * one, and it is notified before the realizer is rebuilt and repainted.
     */
    static void refreshRealizer(final GenericNode node)
    {
        final RealizerListener listener = node.configuration.realizerListener;
        if(listener != null)
        {
            listener.configurationChanged(node);
        }
        node.updateRealizer();
        node.repaint();
    }

    static void setConfiguration(
            final GenericNode node,
            final String name,
            final Map map)
    {
        // The result is not registered in configs, and since each call builds a new object the
        // node is refreshed every time.
        node.configuration = buildConfiguration(name, map);
        refreshRealizer(node);
    }

    private static RealizerConfig buildConfiguration(
            final String name,
            final Map map)
    {
        long seed = seedKey ^ 0x664fa274b00dL;
        // Any class missing from the map leaves that field null, and a value of the wrong type
        // makes its cast throw ClassCastException; for example, a map holding only a ShapeModel
        // gives a configuration whose other sixteen models are null.
        final RealizerConfig config = new RealizerConfig(name);
        config.shapeModel = (ShapeModel) map.get(ShapeModel.class);
        config.edgeModel = (EdgeModel) map.get(EdgeModel.class);
        config.labelModel = (LabelModel) map.get(LabelModel.class);
        config.portModel = (PortModel) map.get(PortModel.class);
        config.styleModel = (StyleModel) map.get(StyleModel.class);
        config.decorationModel = (DecorationModel) map.get(DecorationModel.class);
        config.viewModel = (ViewModel) map.get(ViewModel.class);
        config.contentModel = (ContentModel) map.get(ContentModel.class);
        config.modelBinding = (ModelBinding) map.get(ModelBinding.class);

        config.borderModel = (BorderModel) map.get(BorderModel.class);
        config.fillModel = (FillModel) map.get(FillModel.class);
        config.configurationEntry = (ConfigurationEntry) map.get(ConfigurationEntry.class);
        config.nodeRealizer = (NodeRealizer) map.get(NodeRealizer.class);
        config.realizerListener = (RealizerListener) map.get(RealizerListener.class);
        config.nodeState = (NodeState) map.get(NodeState.class);
        config.geometryModel = (GeometryModel) map.get(GeometryModel.class);
        config.templateModel = (TemplateModel) map.get(TemplateModel.class);

        return config;
    }
}
