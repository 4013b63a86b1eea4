package app.core;

import androidx.media3.common.Timeline;

/**
 * The media a player has (a Media3 Timeline); {@link #DEFAULT} has none.
 */
public final class Mode {
    public static final Mode DEFAULT = new Mode(Timeline.EMPTY);

    public final Timeline timeline;

    public Mode(Timeline timeline) {
        this.timeline = timeline;
    }

    public boolean isEmpty() {
        return timeline.isEmpty();
    }

    /** Finds the period with the given uid and puts where it sits into clock. */
    public Clock lookup(Object periodUid, Clock clock) {
        Timeline.Period period = timeline.getPeriodByUid(periodUid, clock.period);
        clock.index = period.windowIndex;
        clock.offset = period.getPositionInWindowUs();
        return clock;
    }
}
