package app.core;

/**
 * A function of four arguments: kotlin.jvm.functions.Function4 under the name the program's
 * lambdas implement.
 */
public interface Function4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
