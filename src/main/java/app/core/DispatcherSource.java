package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Where blocking work is dispatched: kotlinx.coroutines' I/O dispatcher. */
public final class DispatcherSource {
    public static final DispatcherSource INSTANCE = new DispatcherSource();

    public final CoroutineDispatcher dispatcher = Dispatchers.getIO();

    private DispatcherSource() {
    }
}
