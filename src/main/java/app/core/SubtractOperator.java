/*
 * Binary subtraction operator at precedence 20 that chooses its result by operand types: two
 * numbers, two instants giving a duration, an instant minus a duration, a duration minus a
 * duration, or an instant minus a number of milliseconds. The first matching pair wins, and any
 * other pair raises an unsupported-type error naming the token.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;

import java.time.Duration;

@OperatorDefinition(precedence = 20)
public class SubtractOperator extends Operator {
    @Override // app.core.Operator
    public ExpressionValue evaluate(ExpressionContext expressionContext, ExpressionToken token, ExpressionValue... operands) throws EvaluationException {
        ExpressionValue first = operands[0];
        ExpressionValue second = operands[1];
        if (first.isNumber() && second.isNumber()) {
            // Rounds with the context's default MathContext.
            return expressionContext.createValue(first.numberValue().subtract(second.numberValue(), expressionContext.getMathContext().getDefaultMathContext()));
        }
        if (first.isInstant() && second.isInstant()) {
            // Works in whole milliseconds, so 10:00:05 minus 10:00:00 gives PT5S and
            // sub-millisecond parts are dropped.
            return expressionContext.createValue(Duration.ofMillis(first.dateTimeValue().toEpochMilli() - second.dateTimeValue().toEpochMilli()));
        }
        if (first.isInstant() && second.isDuration()) {
            return expressionContext.createValue(first.dateTimeValue().minus(second.durationValue()));
        }
        if (first.isDuration() && second.isDuration()) {
            return expressionContext.createValue(first.durationValue().minus(second.durationValue()));
        }
        if (first.isInstant() && second.isNumber()) {
            // The number counts milliseconds and longValue drops any fraction, so 1500.9 subtracts
            // 1500 ms.
            return expressionContext.createValue(first.dateTimeValue().minus(Duration.ofMillis(second.numberValue().longValue())));
        }
        throw EvaluationException.ofUnsupportedDataTypeInOperation(token.token);
    }
}
