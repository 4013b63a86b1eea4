package app.core;

/** A solid background colour (ARGB). */
public final class BackgroundColor {
    public final int color;

    public BackgroundColor(int color) {
        this.color = color;
    }
}
