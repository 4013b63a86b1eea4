package app.core;

/**
 * The layout of the themes screen's previews, as a spec is built: the preview's width to height
 * ratio, how many are shown and the first one's index.
 */
public final class SpecBuilder {
    public float ratio;
    public int count;
    public int offset;

    public void configure(float ratio, int count, int offset) {
        this.ratio = ratio;
        this.count = count;
        this.offset = offset;
    }
}
