package app.core;

/** The shared {@link EngineBase}. */
public final class EngineHolder extends EngineBase {
    public static final EngineHolder INSTANCE = new EngineHolder();

    private EngineHolder() {
    }
}
