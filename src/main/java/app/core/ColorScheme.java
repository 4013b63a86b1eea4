package app.core;

/** The colours wallpaper tiles are drawn with: title text, its shadow, ripple, card and icon tints. */
public final class ColorScheme {
    public final int textColor;
    public final int shadowColor;
    public final int rippleColor;
    public final int backgroundTint;
    public final int iconTint;

    public ColorScheme(int textColor, int shadowColor, int rippleColor, int backgroundTint, int iconTint) {
        this.textColor = textColor;
        this.shadowColor = shadowColor;
        this.rippleColor = rippleColor;
        this.backgroundTint = backgroundTint;
        this.iconTint = iconTint;
    }
}
