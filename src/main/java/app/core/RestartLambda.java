package app.core;

import kotlin.Unit;

/** Re-runs a screen's content with its arguments when its scope is invalidated (kind 16: ValueExplainerFragment). */
public final class RestartLambda implements CoroutineFunction {
    private final Object owner;
    private final int param;
    private final int kind;

    public RestartLambda(Object owner, int param, int kind) {
        this.owner = owner;
        this.param = param;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 forces the body to run again.
        ((ComposeFragment) owner).renderContent(param | 1, (GroupComposer) composer);
        return Unit.INSTANCE;
    }
}
