package app.core;

/** How long to wait before a view of a layout is shown in its colours, in milliseconds. */
public final class DelayValue {
    public final long delayMillis;

    public DelayValue(long delayMillis) {
        this.delayMillis = delayMillis;
    }
}
