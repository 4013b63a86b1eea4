package app.core;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * A session that loads a value on its scope: the loader, the result of the last load, and the
 * result a caller still waits to hand over (cleared once a new load has been started).
 */
public final class LoadSession {
    public final CoroutineScope scope;
    public final Function0<Object> loader;
    public Object result;
    public Object pendingResult;

    public LoadSession(CoroutineScope scope, Function0<Object> loader) {
        this.scope = scope;
        this.loader = loader;
    }

    /** Runs the loader and keeps what it gives as the result. */
    public Object load() {
        result = loader.invoke();
        return result;
    }
}
