package app.core;

/** An icon from a drawable resource drawn in a colour ({@code tint}), with an optional content description. */
public final class TintedIcon {
    public final int iconRes;
    public final int tint;
    public final CharSequence description;

    public TintedIcon(int iconRes, int tint, CharSequence description) {
        this.iconRes = iconRes;
        this.tint = tint;
        this.description = description;
    }
}
