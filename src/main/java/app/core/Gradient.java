package app.core;

import android.content.Context;

/**
 * A two-colour gradient of a section, from its start to its end colour; a card of a wallpaper
 * that is still pending shows it at half strength.
 */
public final class Gradient {
    public final int startColor;
    public final int endColor;

    public Gradient(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /** The colours to draw for a card; pending halves their opacity. */
    public int[] resolve(Context context, boolean pending) {
        if (!pending) {
            return new int[]{startColor, endColor};
        }
        return new int[]{halfAlpha(startColor), halfAlpha(endColor)};
    }

    private static int halfAlpha(int color) {
        return (((color >>> 24) / 2) << 24) | (color & 0x00FFFFFF);
    }
}
