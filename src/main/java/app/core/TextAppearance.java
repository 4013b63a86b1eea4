package app.core;

/** A text style: size in sp and weight (400 normal). */
public final class TextAppearance {
    public final float fontSize;
    public final int fontWeight;

    public TextAppearance(float fontSize, int fontWeight) {
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }
}
