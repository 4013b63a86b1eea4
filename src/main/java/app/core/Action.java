package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A function of one argument: kotlin.jvm.functions.Function1 under the name the program's
 * lambdas implement. Implementations override invoke. Frames may keep one as a
 * {@link CoroutineScopeHolder}.
 */
public interface Action extends Function1<Object, Object>, CoroutineScopeHolder {
}
