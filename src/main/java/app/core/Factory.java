package app.core;

import kotlin.jvm.functions.Function0;

/**
 * A function of no arguments (Kotlin's Function0): the initializer of an inject() lazy or a
 * provider of one graph type. Implementers override invoke().
 */
public interface Factory<T> extends Function0<T> {

    /** The value this factory makes (invoke), read as a lazy value is. */
    default T getValue() {
        return invoke();
    }

    /** {@link #invoke} as the semantics bodies call it. */
    default T create() {
        return invoke();
    }

    /** The same as {@link #invoke()}. */
    default T get() {
        return invoke();
    }
}
