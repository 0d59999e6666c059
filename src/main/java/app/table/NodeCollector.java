/*
 * Moves a set of nodes, and the edges running between them, from the source graph into a target
 * graph, reusing copies the layout context already tracks. collectInto sorts each node, then each
 * edge, into one of three outcomes: keep a copy already in the target, reinsert a detached copy,
 * or queue the original for fresh copying. The queue goes to SubgraphCopier in one call at the
 * end, and spawn also hands that copier the node list of a new collector built on the target.
 */
package app.table;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.EdgeList;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.view.CopyFactory;

import java.util.HashSet;

final class NodeCollector extends AbstractCollector
{
    private final LayoutContext layout;

    NodeCollector(final LayoutContext layout, final Graph source)
    {
        super(source);
        this.layout = layout;
    }

    NodeCollector(final LayoutContext layout,
                  final Graph source,
                  final NodeList extra)
    {
        super(source, extra);
        this.layout = layout;
    }

    /**
     * No follow-up collector is made here, so the copier gets null for its node-list argument.
     */
    public void collect(final Graph target)
    {
        collectInto(target, null);
    }

    public Collector spawn(final Graph target)
    {
        // The new collector exists before copying so that its node list can be passed to the
        // copier for this target.
        final NodeCollector collector = new NodeCollector(layout, target);
        collectInto(target, collector);
        return collector;
    }

    private void collectInto(final Graph target, final NodeCollector caller)
    {
        // find every node in the original graph structure that needs to move
        final HashSet treeNodes = new HashSet();
        final NodeList newNodes = new NodeList();
        for(NodeCursor nodes = nodeList.nodes(); nodes.isValid(); nodes.advance())
        {
            final Node node = nodes.current();
            treeNodes.add(node);

            final Node copy = layout.findNodeCopy(source, node, target);
            // A node is queued when it has no copy or its copy sits in another graph; a detached
            // copy is reinserted into target, and a copy already in target needs nothing.
            addMe: if(copy == null)
            {
                newNodes.add(node);
            }
            else
            {
                if(copy.getGraph() == null)
                {
                    target.reInsertNode(copy);
                    break addMe;
                }
                if(copy.getGraph() != target)
                {
                    newNodes.add(node);
                }
            }
        }
        // afterwards, treeNodes contains every visited node; all nodes
        // which still have to be copied into target were placed into
        // newNodes.

        // find every edge of the graph structure that needs to move
        final HashSet treeEdges = new HashSet();
        final EdgeList newEdges = new EdgeList();
        // This loop must come after the node loop, because a detached edge copy is only reinserted
        // when both its ends already lie in target, which the node reinsertions above can make
        // true.
        for(NodeCursor nodes = nodeList.nodes(); nodes.isValid(); nodes.advance())
        {
            for(EdgeCursor edges = nodes.current().edges(); edges.isValid(); edges.advance())
            {
                final Edge edge = edges.current();

                // Each edge is reached once from each end, so treeEdges keeps it from being
                // handled twice; a self-loop passes the check below because its opposite is the
                // same node.
                if(!treeEdges.contains(edge))
                {
                    if(treeNodes.contains(edge.opposite(nodes.current())))
                    {
                        treeEdges.add(edge);
                        final Edge copy = layout.findEdgeCopy(source, edge, target);

                        addMe: if(copy == null)
                        {
                            newEdges.add(edge);
                        }
                        else
                        {
                            if(copy.getGraph() == null)
                            {
                                final Node from = copy.source();
                                final Node to = copy.target();
                                // For example, if an edge's detached copy ends at a node that is
                                // still outside target, the original edge is queued for copying
                                // instead of the copy being reinserted.
                                if(from != null && from.getGraph() == target && to != null && to.getGraph() == target) {
                                	target.reInsertEdge(copy);
									break addMe;
								}
                                newEdges.add(edge);
                                break addMe;
							}
                            if(copy.getGraph() != target)
                            {
                                newEdges.add(edge);
                            }
                        }
                    }
                }
            }
        }

        // copy the collected nodes and edges into target
        final CopyFactory copyFactory = layout.getCopyFactory(target);
        final CopyCallback copyCallback = layout.getCopyCallback(target);
        // Only the queued originals are copied; the spawned collector's node list is passed when
        // there is one, and the final argument is null here.
        new SubgraphCopier(layout, copyFactory, copyCallback).copy(
                source, newNodes.nodes(), newEdges.edges(), target, caller !=
                                                                 null ? caller
                        .nodeList :
                        null, null
        );
    }
}
