/*
 * Keeps one bindStateHolder call's arguments so that call can be repeated unchanged on the
 * composer it is handed.
 */
package app.core;

import kotlin.Unit;

/** Re-runs UiHelpers2.bindStateHolder with its arguments when its scope is invalidated. */
public final class HolderRestartLambda implements CoroutineFunction {
    private final Key modifier;
    private final CoroutineFunction policy;
    private final int changed;

    public HolderRestartLambda(Key modifier, CoroutineFunction policy, int changed) {
        this.modifier = modifier;
        this.policy = policy;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The stored change mask is passed with its lowest bit set; the second argument is
        // ignored.
        UiHelpers2.bindStateHolder(modifier, policy, (GroupComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
