package app.core;

import android.content.Context;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.parser.ParseException;
import com.ezylang.evalex.parser.Token;

import java.math.BigDecimal;
import java.util.Map;

/**
 * The launcher's calculator engine, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context: typed text evaluated as an EvalEx expression, with the
 * calculator's own operators ({@link CalculatorOperators}: {@link SubtractOperator} for "-") and
 * its MIN and MAX ({@link ExtremeFinder}).
 */
public final class CalculatorEngine {
    public final Context context;
    private final ExpressionConfiguration configuration;

    public CalculatorEngine(Context context) {
        this.context = context;
        CalculatorOperators operators = new CalculatorOperators();
        operators.putEntry("-", new SubtractOperator());
        this.configuration = ExpressionConfiguration.builder().operatorDictionary(operators).build()
                .withAdditionalFunctions(Map.entry("MIN", new Extreme(true)), Map.entry("MAX", new Extreme(false)));
    }

    /**
     * The result of text as a calculation, in plain digits; null when text is none: no digit in
     * it, a bare number, or no expression that gives a number.
     */
    public String evaluate(String text) {
        String expression = text.trim();
        if (expression.chars().noneMatch(Character::isDigit) || isNumber(expression)) {
            return null;
        }
        try {
            EvaluationValue value = new Expression(expression, configuration).evaluate();
            return value.isNumberValue() ? value.getNumberValue().stripTrailingZeros().toPlainString() : null;
        } catch (EvaluationException | ParseException | RuntimeException e) {
            return null;
        }
    }

    private static boolean isNumber(String text) {
        try {
            new BigDecimal(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** MIN (isMin) or MAX of its values, arrays walked into. */
    static final class Extreme extends ExtremeFinder {
        private final boolean isMin;

        Extreme(boolean isMin) {
            this.isMin = isMin;
        }

        @Override
        public EvaluationValue evaluate(Expression expression, Token functionToken, EvaluationValue... parameterValues) {
            BigDecimal result = null;
            for (EvaluationValue value : parameterValues) {
                result = findExtreme(result, new ExpressionValue(value), isMin);
            }
            return expression.convertValue(result);
        }
    }
}
