/*
 * Adapts annotated operator classes to EvalEx. The constructor reads OperatorDefinition once, and
 * every EvalEx query about precedence, associativity, operand laziness and position is answered
 * from it. EvalEx's evaluate wraps the expression, token and operands in this program's types,
 * calls the subclass's evaluate and unwraps the value it returns.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.operators.OperatorIfc;
import com.ezylang.evalex.parser.Token;

/**
 * Base of the calculator's operators, read from the class's {@link OperatorDefinition}. It is an
 * EvalEx {@link OperatorIfc}, so an expression configuration takes it as an operator; EvalEx's
 * evaluate calls are passed on to {@link #evaluate(ExpressionContext, ExpressionToken,
 * ExpressionValue...)}.
 */
public abstract class Operator implements ExpressionEvaluator, OperatorIfc {
    public final OperatorDefinition definition;

    protected Operator() {
        // Reads the annotation of the concrete subclass at runtime, which RUNTIME retention
        // allows; a subclass without it fails here, so definition is never null afterwards.
        definition = getClass().getAnnotation(OperatorDefinition.class);
        if (definition == null) {
            throw new IllegalStateException("Operator without @OperatorDefinition: " + getClass().getName());
        }
    }

    @Override
    public int getPrecedence() {
        return definition.precedence();
    }

    @Override
    public int getPrecedence(EvaluatorConfig configuration) {
        return getPrecedence();
    }

    /**
     * All three precedence overloads end at the no-argument one, so the configuration never
     * changes an operator's precedence.
     */
    @Override
    public int getPrecedence(ExpressionConfiguration configuration) {
        return getPrecedence(new EvaluatorConfig(configuration));
    }

    @Override
    public boolean isLeftAssociative() {
        return definition.leftAssociative();
    }

    @Override
    public boolean isOperandLazy() {
        return definition.operandsLazy();
    }

    /**
     * Each check compares the annotation's single position, so at most one of the three answers
     * true; an annotation that leaves position out is infix.
     */
    @Override
    public boolean isPrefix() {
        return definition.position() == OperatorPosition.PREFIX_OPERATOR;
    }

    @Override
    public boolean isPostfix() {
        return definition.position() == OperatorPosition.POSTFIX_OPERATOR;
    }

    @Override
    public boolean isInfix() {
        return definition.position() == OperatorPosition.INFIX_OPERATOR;
    }

    @Override
    public EvaluationValue evaluate(Expression expression, Token operatorToken, EvaluationValue... operands)
            throws EvaluationException {
        // Operands are wrapped in order, so values[i] matches operands[i]; with no operands the
        // array is empty.
        ExpressionValue[] values = new ExpressionValue[operands.length];
        for (int i = 0; i < operands.length; i++) {
            values[i] = new ExpressionValue(operands[i]);
        }
        return evaluate(new ExpressionContext(expression), new ExpressionToken(operatorToken), values).value;
    }
}
