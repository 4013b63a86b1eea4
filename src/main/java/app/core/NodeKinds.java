package app.core;

/** Bits of modifier node kinds (Compose's Nodes). */
public final class NodeKinds {
    /** Nodes that want to know about their layout: visiting them includes the node itself. */
    public static final int LAYOUT_AWARE = 128;

    private NodeKinds() {
    }

    /** Whether a traversal for kind mask starts with the node itself. */
    public static boolean includeSelfInTraversal(int mask) {
        return (mask & LAYOUT_AWARE) != 0;
    }
}
