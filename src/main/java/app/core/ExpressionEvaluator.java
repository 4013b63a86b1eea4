/*
 * Defines what an expression operator provides: its position relative to its operands (prefix,
 * postfix or infix), how tightly it binds through precedence and associativity, whether its
 * operands are passed unevaluated, and how it computes a result value from its operands.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;

/**
 * An operator of an expression: its position, precedence and evaluation.
 */
public interface ExpressionEvaluator {
    int PRECEDENCE_80 = 80;
    int PRECEDENCE_7 = 7;
    int PRECEDENCE_30 = 30;
    int PRECEDENCE_4 = 4;
    int PRECEDENCE_20 = 20;
    int PRECEDENCE_10 = 10;
    int PRECEDENCE_60 = 60;
    int PRECEDENCE_40 = 40;
    int PRECEDENCE_2 = 2;

    boolean isInfix();

    boolean isLeftAssociative();

    /**
     * This overload receives the evaluator configuration, so precedence can vary per
     * configuration; the no-argument form does not.
     */
    int getPrecedence(EvaluatorConfig configuration);

    boolean isOperandLazy();

    boolean isPostfix();

    int getPrecedence();

    boolean isPrefix();

    ExpressionValue evaluate(ExpressionContext expression, ExpressionToken operatorToken,
            ExpressionValue... operands) throws EvaluationException;

    enum OperatorPosition {
        PREFIX_OPERATOR,
        POSTFIX_OPERATOR,
        INFIX_OPERATOR
    }
}
