package app.core;

/** A layout element that was on the screen but has been taken off it since. */
public final class RemovedElement implements LayoutElement {
    public static final RemovedElement INSTANCE = new RemovedElement();

    private RemovedElement() {
    }
}
