package app.core;

/** A decoded image and whether it was decoded smaller than its source (sampled). */
public final class DrawableResult {
    public final Object image;
    public final boolean isSampled;

    public DrawableResult(Object image, boolean isSampled) {
        this.image = image;
        this.isSampled = isSampled;
    }
}
