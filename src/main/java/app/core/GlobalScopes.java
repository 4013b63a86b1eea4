package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/** The global coroutine scope (kotlinx.coroutines' {@code GlobalScope}), bound to no job. */
public final class GlobalScopes {
    public static final CoroutineScope GLOBAL = GlobalScope.INSTANCE;

    private GlobalScopes() {
    }
}
