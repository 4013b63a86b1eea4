package app.core;

import kotlin.jvm.functions.Function1;

/** A one-argument function value (Kotlin's {@link Function1}): small callbacks and builder lambdas implement it. */
public interface SingleArgFunction extends Function1<Object, Object> {
}
