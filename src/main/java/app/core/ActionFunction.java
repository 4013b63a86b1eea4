package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function value: Kotlin's {@link Function1}. Builder lambdas (a dialog's
 * {@code DialogBuilder.() -> Unit}) and suspend lambdas without a receiver
 * ({@code invoke(continuation)}) implement it.
 */
public interface ActionFunction extends Function1<Object, Object> {
}
