package app.core;

/** The factory {@link DependencyProvider} 26 gives as its default value. */
public final class EngineFactory {
    public static final EngineFactory INSTANCE = new EngineFactory();

    private EngineFactory() {
    }
}
