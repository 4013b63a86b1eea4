package app.core;

/** The setters a layout composable applies to its node (ComposeUiNode's). */
public final class NodeSetters {
    public static final NodeConstructor CONSTRUCTOR = NodeConstructor.LAYOUT_NODE;
    public static final NodeSetter SET_MEASURE_POLICY = (node, value) -> ((LayoutNodeData) node).measurePolicy = value;
    public static final NodeSetter SET_LOCAL_MAP = (node, value) -> ((LayoutNodeData) node).locals = (LocalMap) value;
    public static final NodeSetter SET_KEY_HASH =
            (node, value) -> ((LayoutNodeData) node).compositeKeyHash = (Integer) value;
    public static final NodeSetter SET_MODIFIER = (node, value) -> ((LayoutNodeData) node).modifier = (Key) value;
    /** Checks the node is one these setters can update. */
    public static final NodeCallback NODE_ASSERTION = node -> {
        if (!(node instanceof LayoutNodeData)) {
            throw new IllegalStateException("Not a layout node: " + node);
        }
    };

    private NodeSetters() {
    }
}
