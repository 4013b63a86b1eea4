package app.core;

/** Makes a new layout node for a node group being inserted. */
public interface NodeConstructor {
    /** A plain layout node. */
    NodeConstructor LAYOUT_NODE = LayoutNodeData::new;

    Object create();
}
