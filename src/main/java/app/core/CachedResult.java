package app.core;

/** A cached font load: the typeface, or null when the font could not be loaded. */
public final class CachedResult {
    public final Object value;

    public CachedResult(Object value) {
        this.value = value;
    }
}
