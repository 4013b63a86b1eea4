package app.core;

import android.view.SurfaceView;

/**
 * Composable content lambdas, invoked with the composer and the changed bits. Kind 5 is
 * ExplainerTimings' video surface (Compose's AndroidView): a SurfaceView made once from the
 * composition's Context is handed to onPlayer, the player it returns is kept in playerState, and
 * the view fills a layout node.
 */
public final class ContentLambdas implements CoroutineFunction {
    private static final NodeSetter SET_VIEW = (node, value) -> ((LayoutNodeData) node).view = (SurfaceView) value;

    private final int kind;
    private final Action onPlayer;
    private final MutableValue playerState;

    public ContentLambdas(int kind, Action onPlayer, MutableValue playerState) {
        this.kind = kind;
        this.onPlayer = onPlayer;
        this.playerState = playerState;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        GroupComposer composer = (GroupComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Object surface = composer.rememberedValue();
            if (surface == Composers.EMPTY) {
                // The surface made once from the composition's Context, with its player kept in
                // playerState (SwitchLambda 16).
                surface = new SwitchLambda(16, onPlayer, playerState).invoke(composer.consume(AndroidLocals.CONTEXT));
                composer.updateRememberedValue(surface);
            }
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            Key materialized = ModifierMaterializer.materialize(composer, Sizing.FULL_SIZE);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeSetters.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.SET_LOCAL_MAP, composer, locals);
            Updaters.set(NodeSetters.SET_MODIFIER, composer, materialized);
            Updaters.set(NodeSetters.SET_KEY_HASH, composer, keyHash);
            Updaters.set(SET_VIEW, composer, surface);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
