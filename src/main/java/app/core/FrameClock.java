package app.core;

/**
 * A frame clock driven by a display's frames: the Choreographer it posts its callbacks to.
 */
public final class FrameClock {
    /** The {@link android.view.Choreographer}. */
    public final Object display;

    public FrameClock(Object display) {
        this.display = display;
    }
}
