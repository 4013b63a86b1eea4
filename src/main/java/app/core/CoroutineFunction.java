package app.core;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument function value: Kotlin's {@link Function2}. Suspend lambdas implement it as
 * {@code invoke(receiver, continuation)}, so kotlinx.coroutines can start them.
 */
public interface CoroutineFunction extends Function2<Object, Object, Object> {
}
