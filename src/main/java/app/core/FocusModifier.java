package app.core;

/**
 * A node of the layout tree (Compose's LayoutNode): its children, its chain of modifier nodes and
 * the owner (the view hosting the tree) once attached.
 */
public class FocusModifier {
    public final NodeList children = new NodeList(new Object[16]);
    public final NodeChain nodes = new NodeChain();
    public Owner owner;

    /** The child layout nodes, in order. */
    public NodeList children() {
        return children;
    }
}
