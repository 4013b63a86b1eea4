/*
 * Holds the seven arguments of one ExplainerTimings.ExplainerOverlay call. When invoked with a
 * composer, it calls ExplainerOverlay again with those same arguments and returns
 * UnitValue.INSTANCE. The second argument it receives is never read.
 */
package app.core;

import java.util.List;

/** Re-runs ExplainerTimings.ExplainerOverlay with its arguments when its scope is invalidated. */
public final class OverlayRestart implements CoroutineFunction {
    private final List sceneTimes;
    private final Factory playerSource;
    private final Factory positionSource;
    private final Action onPosition;
    private final Action onHold;
    private final Factory onEnd;
    private final int changed;

    public OverlayRestart(List sceneTimes, Factory playerSource, Factory positionSource, Action onPosition,
            Action onHold, Factory onEnd, int changed) {
        this.sceneTimes = sceneTimes;
        this.playerSource = playerSource;
        this.positionSource = positionSource;
        this.onPosition = onPosition;
        this.onHold = onHold;
        this.onEnd = onEnd;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The changed flags are passed with bit 0 set, so a stored value of 6 arrives as 7 and a 7
        // stays 7.
        ExplainerTimings.ExplainerOverlay(sceneTimes, playerSource, positionSource, onPosition, onHold, onEnd,
                (GroupComposer) composer, changed | 1);
        return UnitValue.INSTANCE;
    }
}
