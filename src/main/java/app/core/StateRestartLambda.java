/*
 * Keeps the four arguments of one bindModifierState call and replays them unchanged with whichever
 * composer it is invoked with.
 */
package app.core;

import kotlin.Unit;

/** Re-runs UiHelpers2.bindModifierState with its arguments when its scope is invalidated. */
public final class StateRestartLambda implements CoroutineFunction {
    private final LayoutState state;
    private final Key modifier;
    private final CoroutineFunction policy;
    private final int changed;

    public StateRestartLambda(LayoutState state, Key modifier, CoroutineFunction policy, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.policy = policy;
        this.changed = changed;
    }

    /**
     * The first argument must be a GroupComposer or the cast throws; the second is unused.
     */
    @Override
    public Object invoke(Object composer, Object ignored) {
        // ORs in the lowest change bit on every replay, e.g. changed 6 is passed as 7.
        UiHelpers2.bindModifierState(state, modifier, policy, (GroupComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
