/*
 * Keeps the arguments of one bindLottieCache call so that the same call can run again later.
 */
package app.core;

import kotlin.Unit;

/** Re-runs UiHelpers2.bindLottieCache with its arguments when its scope is invalidated. */
public final class LottieRestartLambda implements CoroutineFunction {
    private final int changed;
    private final long color;
    private final Key modifier;

    public LottieRestartLambda(int changed, long color, Key modifier) {
        this.changed = changed;
        this.color = color;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The lowest bit of changed is always set on each re-run; the composer comes from the
        // caller, and the second argument is ignored.
        UiHelpers2.bindLottieCache(changed | 1, color, (GroupComposer) composer, modifier);
        return Unit.INSTANCE;
    }
}
