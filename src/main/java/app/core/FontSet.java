package app.core;

/**
 * The fonts the launcher draws its own text with.
 */
public final class FontSet {
    /** The alphabet scrollbar's letters. */
    public final FontStyle scrollbarFont;

    public FontSet(FontStyle scrollbarFont) {
        this.scrollbarFont = scrollbarFont;
    }
}
