package app.core;

/** How paints of cards are drawn: anti-aliased, and dithered for gradients. */
public class PaintConfig {
    public final boolean antiAlias;
    public final boolean dither;

    public PaintConfig(boolean antiAlias, boolean dither) {
        this.antiAlias = antiAlias;
        this.dither = dither;
    }
}
