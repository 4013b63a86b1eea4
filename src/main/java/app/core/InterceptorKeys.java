package app.core;

import kotlin.coroutines.ContinuationInterceptor;

/** The key a coroutine context keeps its dispatcher (continuation interceptor) under. */
public final class InterceptorKeys {
    public static final ContinuationInterceptor.Key KEY = ContinuationInterceptor.Key;

    private InterceptorKeys() {
    }
}
