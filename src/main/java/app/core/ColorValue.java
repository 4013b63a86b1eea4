package app.core;

/** How a line's height is spread: alignment of the text in it and which ends are trimmed. */
public final class ColorValue {
    /** Proportional alignment, both ends trimmed. */
    public static final ColorValue DEFAULT = new ColorValue(-1f, 17);

    public final float alignment;
    public final int trim;

    public ColorValue(float alignment, int trim) {
        this.alignment = alignment;
        this.trim = trim;
    }
}
