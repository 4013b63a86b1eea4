package app.core;

/** A value that overrides a tagged setting of a {@link ValueCopy}. */
public final class OverrideValue {
    public final Object value;

    public OverrideValue(Object value) {
        this.value = value;
    }
}
