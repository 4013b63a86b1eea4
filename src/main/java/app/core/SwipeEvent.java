package app.core;

/** A swipe the user made: when it ended (ms) and whether it went the reverse way. */
public final class SwipeEvent {
    public final long time;
    public final boolean reversed;

    public SwipeEvent(long time, boolean reversed) {
        this.time = time;
        this.reversed = reversed;
    }
}
