package app.core;

/**
 * The layout node's constructor and its properties (Compose's ComposeUiNode): the layout policy,
 * the provided values, the key hash, the modifier, and the node's reset.
 */
public final class StepKeys {
    public static final StepKeys INSTANCE = new StepKeys();
    /** Makes a layout node (a {@link LayoutNodeData}). */
    public static final StepDispatcher dispatcher = LayoutNodeData::new;
    public static final StepKey animator = new StepKey("measurePolicy");
    public static final StepKey device = new StepKey("compositionLocalMap");
    public static final StepKey hash = new StepKey("compositeKeyHash");
    public static final StepKey reset = new StepKey("reset");
    public static final StepKey scaler = new StepKey("modifier");

    private StepKeys() {
    }
}
