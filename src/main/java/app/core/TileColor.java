package app.core;

import android.graphics.Color;

/** The colour of a letter tile or badge, and the colour that reads on it (white or black). */
public final class TileColor {
    public final int color;
    public final int onColor;

    public TileColor(int color) {
        this.color = color;
        this.onColor = Color.luminance(color) > 0.5f ? Color.BLACK : Color.WHITE;
    }
}
