package app.core;

/** How a composable is laid out and drawn (a modifier): what draws its content. */
public class Cursor {
    /** Draws the content, given a {@link ChartCanvas}; null for nothing. */
    public Callback drawer;
}
