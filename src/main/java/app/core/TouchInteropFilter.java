package app.core;

/**
 * Hands the touch events of a piece of UI to a view-style touch handler.
 */
public final class TouchInteropFilter {
    public TouchHandler onTouchEvent;
}
