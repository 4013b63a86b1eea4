package app.core;

import kotlin.jvm.functions.Function0;

/**
 * A block run without arguments that gives back a value (Kotlin's () -> R).
 */
public interface Invokable extends Function0<Object> {
}
