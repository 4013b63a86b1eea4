package app.core;

/**
 * Where tips are made: {@link #context} is the factory that builds them.
 */
public final class TipContext {
    public final Object context;

    public TipContext(Object context) {
        this.context = context;
    }
}
