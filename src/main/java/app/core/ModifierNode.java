package app.core;

/**
 * A node of a layout node's modifier chain (Compose's Modifier.Node). node is the node that stands
 * for this one in the chain (itself, unless it is a delegate), kindSet holds the bits of the kinds
 * it and its delegates implement, child is the next node towards the content.
 */
public class ModifierNode implements NodeRef {
    public ModifierNode node = this;
    public LayoutCoordinator coordinator;
    public boolean isAttached;
    public int kindSet;
    public ModifierNode child;
}
