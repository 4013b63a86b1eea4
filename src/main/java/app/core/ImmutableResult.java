package app.core;

/** A resolved typeface that does not change later; cacheable says it may be kept for the same request. */
public final class ImmutableResult {
    public final Object value;
    public final boolean cacheable;

    public ImmutableResult(Object value, boolean cacheable) {
        this.value = value;
        this.cacheable = cacheable;
    }
}
