package app.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares an {@link Operator}: its precedence and where it stands relative to its operands (as
 * EvalEx's InfixOperator, PrefixOperator and PostfixOperator annotations do).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface OperatorDefinition {
    int precedence();

    ExpressionEvaluator.OperatorPosition position() default ExpressionEvaluator.OperatorPosition.INFIX_OPERATOR;

    boolean leftAssociative() default true;

    boolean operandsLazy() default false;
}
