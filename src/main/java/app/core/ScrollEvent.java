package app.core;

/**
 * An event published on a fast scrollbar's event channel: its kind (6 = the finger moved on the
 * letters) and the vertical distance moved, in pixels.
 */
public final class ScrollEvent {
    public final int kind;
    public final float deltaY;

    public ScrollEvent(int kind, float deltaY) {
        this.kind = kind;
        this.deltaY = deltaY;
    }
}
