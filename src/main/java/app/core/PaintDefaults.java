package app.core;

/** The paint settings cards use unless told otherwise: anti-aliased and dithered. */
public final class PaintDefaults extends PaintConfig {
    public static final PaintConfig INSTANCE = new PaintDefaults();

    private PaintDefaults() {
        super(true, true);
    }
}
