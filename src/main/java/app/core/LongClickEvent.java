package app.core;

/** A long press on a home screen row: where on the row it happened. */
public final class LongClickEvent {
    public final float x;
    public final float y;

    public LongClickEvent(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
