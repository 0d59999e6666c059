/*
 * Holds one named node configuration in package-visible fields that classes in this package fill
 * and read directly; the constructor sets only the final name, and every other part stays null
 * until assigned.
 */
package app.table;

import app.table.config.ConfigurationEntry;

/**
 * One named node configuration; absent parts are null.
 */
public class RealizerConfig
{
    final String name;
    ShapeModel shapeModel;
    EdgeModel edgeModel;
    LabelModel labelModel;
    PortModel portModel;
    StyleModel styleModel;
    DecorationModel decorationModel;
    ViewModel viewModel;
    ContentModel contentModel;
    ModelBinding modelBinding;
    BorderModel borderModel;
    FillModel fillModel;
    ConfigurationEntry configurationEntry;
    NodeRealizer nodeRealizer;
    RealizerListener realizerListener;
    NodeState nodeState;
    GeometryModel geometryModel;
    TemplateModel templateModel;

    public RealizerConfig(final String name)
    {
        this.name = name;
    }
}
