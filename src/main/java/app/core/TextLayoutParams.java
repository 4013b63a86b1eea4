/*
 * Immutable holder for ten text layout values: a font family name, six floats and four ints, with
 * no checks applied to any of them.
 */
package app.core;

public final class TextLayoutParams {
    public final float ascent;
    public final int alignment;
    public final float lineHeight;
    public final float shadow;
    public final float letterSpacing;
    public final int style;
    public final int textDirection;
    public final int weight;
    public final float descent;
    public final String fontFamily;

    /**
     * The parameter order differs from the field order: font family, ascent, descent, weight,
     * style, letter spacing, line height, alignment, shadow, text direction.
     */
    public TextLayoutParams(String str, float f, float f2, int i, int i2, float f3, float f4, int i3, float f5, int i4) {
        this.fontFamily = str;
        this.ascent = f;
        this.descent = f2;
        this.weight = i;
        this.style = i2;
        this.letterSpacing = f3;
        this.lineHeight = f4;
        this.alignment = i3;
        this.shadow = f5;
        this.textDirection = i4;
    }
}
