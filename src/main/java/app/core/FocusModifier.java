package app.core;

/**
 * A node of the layout tree (Compose's LayoutNode): its children, its chain of modifier nodes and
 * the owner (the view hosting the tree) once attached.
 */
public class FocusModifier {
    public final NodeList children = new NodeList(new Object[16]);
    public final NodeChain nodes = new NodeChain();
    public Owner owner;
    /** The focus modifier this one sits under; null at the root. */
    public FocusModifier parent;
    /** How many focus modifiers are above this one. */
    public int depth;
    /** The order in which the modifier's node was placed among its siblings. */
    public int placeOrder;
    /** The focus properties the modifier was last given. */
    public Object properties;

    /** The child layout nodes, in order. */
    public NodeList children() {
        return children;
    }

    public FocusModifier getParent() {
        return parent;
    }

    public int getPlaceOrder() {
        return placeOrder;
    }

    /** Takes the focus properties the modifier's scope combined. */
    public void update(Object properties) {
        this.properties = properties;
    }
}
