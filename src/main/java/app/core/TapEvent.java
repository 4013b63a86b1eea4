package app.core;

/** A tap: where it landed, packed as x (high 32 bits) and y (low 32 bits) float bits. */
public final class TapEvent {
    public final long position;

    public TapEvent(float x, float y) {
        this.position = ((long) Float.floatToIntBits(x) << 32) | (Float.floatToIntBits(y) & 0xFFFFFFFFL);
    }
}
