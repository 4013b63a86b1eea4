package app.core;

/**
 * Receiver of {@link CacheCleanupCoroutine} label 2: the input being cleared and the
 * {@link DataBuilder} told about it.
 */
public class ClearInput {
    public final DataBuilder builder;

    public ClearInput(DataBuilder builder) {
        this.builder = builder;
    }
}
