package app.core;

/** Paints a background behind content. */
public interface BackgroundPainter {
    void onDrawBackground(BackgroundColor tools, PaintContext canvas);

    /** Whether the painter also takes part in input handling (false: it only draws). */
    boolean isEnabled();
}
