package app.core;

/**
 * The paint cards and bitmaps are drawn with unless told otherwise: anti-aliased and dithered,
 * and filtered where bitmaps are flipped or rotated.
 */
public final class PaintDefaults extends PaintConfig {
    public static final PaintDefaults INSTANCE = new PaintDefaults();

    private PaintDefaults() {
        super(true, true);
        setFilterBitmap(true);
    }
}
