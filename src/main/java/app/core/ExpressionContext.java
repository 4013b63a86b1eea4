package app.core;

import com.ezylang.evalex.Expression;

/**
 * The expression an operator is evaluated in: EvalEx's {@link Expression}, which turns results
 * into values and holds the configuration.
 */
public final class ExpressionContext {
    public final Expression expression;

    public ExpressionContext(Expression expression) {
        this.expression = expression;
    }

    /** Turns a result (number, instant, duration...) into a value of this expression. */
    public ExpressionValue createValue(Object result) {
        return new ExpressionValue(expression.convertValue(result));
    }

    /** The configuration of this expression, which holds its math context. */
    public EvaluatorConfig getMathContext() {
        return new EvaluatorConfig(expression.getConfiguration());
    }
}
