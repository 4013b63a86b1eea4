package app.core;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Holds Kotlin's suspension marker, the value a suspend function returns when it has suspended
 * and will resume its continuation later.
 */
public final class CoroutineState {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineState() {
    }
}
