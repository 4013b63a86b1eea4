package app.core;

/**
 * Makes the value of a {@link SeededLazy} from its seed.
 */
public interface ValueInitializer {
    Object initialize(SeededLazy lazy, Object seed);
}
