package app.core;

/** What an image memory cache is sized from: the application context. */
public final class MemoryCacheSource {
    public final Object context;

    public MemoryCacheSource(Object context) {
        this.context = context;
    }
}
