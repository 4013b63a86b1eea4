package app.core;

/**
 * A value made on first use from a seed: the initializer turns the seed into the value.
 */
public final class SeededLazy {
    public final ValueInitializer initializer;
    public final Object seed;

    public SeededLazy(ValueInitializer initializer, Object seed) {
        this.initializer = initializer;
        this.seed = seed;
    }
}
