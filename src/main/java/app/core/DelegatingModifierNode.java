package app.core;

/** A modifier node that hands its work to a chain of delegate nodes (Compose's DelegatingNode). */
public class DelegatingModifierNode extends ModifierNode {
    /** The first delegate; the others follow through child. */
    public ModifierNode delegate;
}
