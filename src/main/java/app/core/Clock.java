package app.core;

import androidx.media3.common.Timeline;

/**
 * Where a media period sits (filled by {@link Mode#lookup}): the window it belongs to and its
 * offset in that window, in microseconds, plus its ad groups' times.
 */
public final class Clock {
    public final Timeline.Period period = new Timeline.Period();
    /** Index of the period's window. */
    public int index;
    /** The period's start within its window, in microseconds. */
    public long offset;

    /** Time of ad group adGroupIndex within the period, in microseconds. */
    public long timeOf(int adGroupIndex) {
        return period.getAdGroupTimeUs(adGroupIndex);
    }

    /** Whether now is still within window milliseconds of start (all three in the same clock). */
    public static boolean hasElapsed(long start, long window, long now) {
        return now - start <= window;
    }
}
