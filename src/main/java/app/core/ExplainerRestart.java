/*
 * Keeps the arguments of one ExplainerTimings.ExplainerContent call. When invoked with a composer,
 * it calls ExplainerContent again with the same scene times, background colour, callbacks and
 * change flags.
 */
package app.core;

import java.util.List;

/** Re-runs ExplainerTimings.ExplainerContent with its arguments when its scope is invalidated. */
public final class ExplainerRestart implements CoroutineFunction {
    private final List sceneTimes;
    private final long backgroundColor;
    private final Action onPlayer;
    private final Factory onFinished;
    /**
     * These are the change flags of the first call; invoke ORs bit 0 into them before passing them
     * back.
     */
    private final int changed;

    public ExplainerRestart(List sceneTimes, long backgroundColor, Action onPlayer, Factory onFinished, int changed) {
        this.sceneTimes = sceneTimes;
        this.backgroundColor = backgroundColor;
        this.onPlayer = onPlayer;
        this.onFinished = onFinished;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 forces the body to run again.
        ExplainerTimings.ExplainerContent(sceneTimes, backgroundColor, onPlayer, onFinished, (GroupComposer) composer,
                changed | 1);
        // Returns the Unit value after the call; the second argument is never read.
        return UnitValue.INSTANCE;
    }
}
