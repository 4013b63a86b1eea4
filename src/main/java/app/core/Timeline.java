package app.core;

/**
 * An animation that runs for a known time (Compose's Animation): its value and velocity vector at
 * a play time in nanoseconds, its duration, its target value and the converter between values and
 * vectors.
 */
public interface Timeline {
    /** The duration in nanoseconds. */
    long getDuration();

    /** Whether the animation runs without end. */
    boolean isDynamic();

    /** The velocity vector at the play time. */
    CacheKey getSegment(long time);

    TimelineSource getSource();

    /** The value the animation ends at. */
    Object getValues();

    /** The value at the play time. */
    Object getSegmentAt(long time);

    /** Whether the play time has reached the end. */
    default boolean isFinished(long time) {
        return time >= getDuration();
    }
}
