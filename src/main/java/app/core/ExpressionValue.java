/*
 * Wraps one EvalEx EvaluationValue and forwards each question to it. The is* methods report the
 * value's kind, and the matching getters read it as a BigDecimal, Instant, Duration or list. Each
 * getter passes on whatever EvaluationValue's own getter gives, without checking the kind here.
 */
package app.core;

import com.ezylang.evalex.data.EvaluationValue;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

/**
 * A value of the calculator's expressions: EvalEx's {@link EvaluationValue} as the calculator's
 * operators and functions read it.
 */
public final class ExpressionValue {
    public final EvaluationValue value;

    public ExpressionValue(EvaluationValue value) {
        this.value = value;
    }

    public boolean isNumber() {
        return value.isNumberValue();
    }

    public BigDecimal numberValue() {
        return value.getNumberValue();
    }

    /** The number, as {@link #numberValue()}. */
    public BigDecimal getNumber() {
        return value.getNumberValue();
    }

    public boolean isInstant() {
        return value.isDateTimeValue();
    }

    public Instant dateTimeValue() {
        return value.getDateTimeValue();
    }

    public boolean isDuration() {
        return value.isDurationValue();
    }

    public Duration durationValue() {
        return value.getDurationValue();
    }

    public boolean isArray() {
        return value.isArrayValue();
    }

    /**
     * Builds a new list on each call and wraps every element of the array value in its own
     * ExpressionValue. An empty array gives an empty list.
     */
    public List<ExpressionValue> getArrayElements() {
        List<ExpressionValue> elements = new ArrayList<>();
        for (EvaluationValue element : value.getArrayValue()) {
            elements.add(new ExpressionValue(element));
        }
        return elements;
    }

    @Override
    public String toString() {
        // Uses EvalEx's own text for the wrapped value.
        return value.toString();
    }
}
