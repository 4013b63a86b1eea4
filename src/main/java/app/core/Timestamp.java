package app.core;

/**
 * Names one media period (Media3's MediaPeriodId): the period's uid, the sequence number of its
 * window, and for an ad its ad group and index in the group (-1 for content, which instead names
 * the next ad group to play).
 */
public final class Timestamp {
    public final Object value;
    public final long tick;
    /** Ad group, or -1 for content. */
    public final int type;
    /** Index in the ad group, or -1 for content. */
    public final int sequence;
    public final int nextAdGroupIndex;

    /** Content, followed by ad group nextAdGroupIndex. */
    public Timestamp(int nextAdGroupIndex, long tick, Object value) {
        this(value, -1, -1, tick, nextAdGroupIndex);
    }

    /** Content with no ad group after it. */
    public Timestamp(long tick, Object value) {
        this(value, -1, -1, tick, -1);
    }

    /** Ad sequence of ad group type. */
    public Timestamp(Object value, int type, int sequence, long tick) {
        this(value, type, sequence, tick, -1);
    }

    private Timestamp(Object value, int type, int sequence, long tick, int nextAdGroupIndex) {
        this.value = value;
        this.type = type;
        this.sequence = sequence;
        this.tick = tick;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    /** True for an ad. */
    public boolean isFixed() {
        return type != -1;
    }
}
