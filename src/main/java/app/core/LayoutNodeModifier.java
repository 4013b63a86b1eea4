package app.core;

/** A modifier node that takes part in measuring and placing (Compose's LayoutModifierNode). */
public interface LayoutNodeModifier {
}
