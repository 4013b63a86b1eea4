package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Where background loads run. */
public final class LoadOptions {
    /** kotlinx Dispatchers.Default: the shared pool for CPU-bound background work. */
    public static final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
    /** The same dispatcher, as suspend code names it when it switches to it. */
    public static final CoroutineDispatcher DEFAULT = dispatcher;

    private LoadOptions() {
    }
}
