package app.core;

/**
 * The colours a theme card is drawn with: its text and the text's shadow, the ripple of a tap,
 * the card's background tint and the tint of its icons.
 */
public final class ThemeTokens {
    public final int textColor;
    public final int shadowColor;
    public final int rippleColor;
    public final int backgroundTint;
    public final int iconTint;

    public ThemeTokens(int textColor, int shadowColor, int rippleColor, int backgroundTint, int iconTint) {
        this.textColor = textColor;
        this.shadowColor = shadowColor;
        this.rippleColor = rippleColor;
        this.backgroundTint = backgroundTint;
        this.iconTint = iconTint;
    }
}
