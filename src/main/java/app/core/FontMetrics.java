package app.core;

/**
 * The scales of a downloaded font (a RemoteFontMetadata row of one font id and variant): of its
 * text, of the alphabet letters and of the clock.
 */
public final class FontMetrics {
    public final float scale;
    public final float alphabetScale;
    public final float clockScale;

    public FontMetrics(float scale, float alphabetScale, float clockScale) {
        this.scale = scale;
        this.alphabetScale = alphabetScale;
        this.clockScale = clockScale;
    }
}
