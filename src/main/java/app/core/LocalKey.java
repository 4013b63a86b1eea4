package app.core;

/** A value provided to a part of a composition by key (Compose's CompositionLocal). */
public final class LocalKey {
    public final String name;
    /** What is read where no value was provided. */
    public final Object defaultValue;

    public LocalKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
