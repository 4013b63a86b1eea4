package app.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares a parameter of an {@link ExpressionFunctionBase} function (as EvalEx's
 * FunctionParameter annotation does); a function class inherits its base class's parameter.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ParameterSpec {
    String name();

    boolean isVarArg() default false;
}
