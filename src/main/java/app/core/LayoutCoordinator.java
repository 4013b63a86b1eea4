package app.core;

/**
 * Measures and places one part of a layout node's modifier chain (Compose's NodeCoordinator): its
 * layout node, the coordinator it wraps (towards the content) and the last modifier node it covers.
 */
public class LayoutCoordinator {
    public FocusModifier layoutNode;
    public LayoutCoordinator wrapped;
    public ModifierNode tail;

    public ModifierNode tail() {
        return tail;
    }
}
