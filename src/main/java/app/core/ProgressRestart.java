/*
 * Keeps the arguments of one ProgressBarSection call so that the same composable can be called
 * again with them. invoke takes the composer as its first argument and passes it through; its
 * second argument is ignored.
 */
package app.core;

import java.util.List;

/** Re-runs ExplainerTimings.ProgressBarSection (kind 6) with its arguments when its scope is invalidated. */
public final class ProgressRestart implements CoroutineFunction {
    private final List sceneTimes;
    private final Factory positionSource;
    private final Factory durationSource;
    private final Key modifier;
    private final int changed;
    private final int kind;

    public ProgressRestart(List sceneTimes, Factory positionSource, Factory durationSource, Key modifier, int changed,
            int kind) {
        this.sceneTimes = sceneTimes;
        this.positionSource = positionSource;
        this.durationSource = durationSource;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // changed | 1 sets the lowest bit of the first call's mask and leaves the others as they
        // are: for example, 6 becomes 7, and 7 stays 7.
        ExplainerTimings.ProgressBarSection(sceneTimes, positionSource, durationSource, modifier,
                (GroupComposer) composer, changed | 1);
        return UnitValue.INSTANCE;
    }
}
