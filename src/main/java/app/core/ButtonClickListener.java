package app.core;

import kotlin.jvm.functions.Function3;

/**
 * A three-argument function value: Kotlin's {@link Function3}. Dialog button handlers are suspend
 * lambdas {@code (dialog, view) -> Unit} and so implement it as
 * {@code invoke(dialog, view, continuation)}.
 */
public interface ButtonClickListener extends Function3<Object, Object, Object, Object> {
}
