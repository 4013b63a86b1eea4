package app.core;

/** The entry point of the coroutine dispatchers (kotlinx.coroutines' {@code Dispatchers}); {@link DispatcherSource} gives the one for I/O. */
public final class DispatcherRef implements Api {
    public static final DispatcherRef INSTANCE = new DispatcherRef();

    private DispatcherRef() {
    }
}
