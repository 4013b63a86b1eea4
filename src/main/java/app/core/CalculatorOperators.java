package app.core;

import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.config.OperatorDictionaryIfc;
import com.ezylang.evalex.operators.OperatorIfc;

import java.util.HashMap;
import java.util.Map;

/**
 * The calculator's operator dictionary: its own operators ({@link ExpressionEvaluator}s, filed by
 * where they stand: prefix, postfix, infix) in place of EvalEx's standard ones of the same sign,
 * and the standard ones for every other sign. As an {@link EntryRegistry}, {@code getByName} finds
 * a prefix operator, {@code removeByName} a postfix one and {@code findByName} an infix one.
 */
public final class CalculatorOperators implements EntryRegistry, OperatorDictionaryIfc {
    private final OperatorDictionaryIfc standard = ExpressionConfiguration.defaultConfiguration().getOperatorDictionary();
    private final Map<String, ExpressionEvaluator> prefix = new HashMap<>();
    private final Map<String, ExpressionEvaluator> postfix = new HashMap<>();
    private final Map<String, ExpressionEvaluator> infix = new HashMap<>();

    @Override
    public ExpressionEvaluator getByName(String key) {
        return prefix.get(key);
    }

    @Override
    public void putEntry(String key, ExpressionEvaluator value) {
        if (value.isPrefix()) {
            prefix.put(key, value);
        } else if (value.isPostfix()) {
            postfix.put(key, value);
        } else if (value.isInfix()) {
            infix.put(key, value);
        }
    }

    @Override
    public ExpressionEvaluator removeByName(String key) {
        return postfix.get(key);
    }

    @Override
    public ExpressionEvaluator findByName(String alias) {
        return infix.get(alias);
    }

    @Override
    public void addOperator(String operatorString, OperatorIfc operator) {
        putEntry(operatorString, (ExpressionEvaluator) operator);
    }

    @Override
    public OperatorIfc getPrefixOperator(String operatorString) {
        ExpressionEvaluator own = getByName(operatorString);
        return own != null ? (OperatorIfc) own : standard.getPrefixOperator(operatorString);
    }

    @Override
    public OperatorIfc getPostfixOperator(String operatorString) {
        ExpressionEvaluator own = removeByName(operatorString);
        return own != null ? (OperatorIfc) own : standard.getPostfixOperator(operatorString);
    }

    @Override
    public OperatorIfc getInfixOperator(String operatorString) {
        ExpressionEvaluator own = findByName(operatorString);
        return own != null ? (OperatorIfc) own : standard.getInfixOperator(operatorString);
    }
}
