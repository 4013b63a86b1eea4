package app.core;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/** The look of a theme preview card: whether its background is light or dark. */
public final class PreviewTheme {
    public final ThemeBrightness brightness;

    public PreviewTheme(ThemeBrightness brightness) {
        this.brightness = brightness;
    }

    /** A light theme for a light background, a dark one for a dark background (by perceived brightness). */
    public static PreviewTheme of(ColorDrawable background) {
        int color = background != null ? background.getColor() : Color.WHITE;
        float brightness = (0.299f * Color.red(color) + 0.587f * Color.green(color) + 0.114f * Color.blue(color)) / 255f;
        return new PreviewTheme(brightness > 0.5f ? ThemeBrightness.LIGHT : ThemeBrightness.DARK);
    }
}
