package app.core;

import com.ezylang.evalex.config.ExpressionConfiguration;

import java.math.MathContext;

/**
 * The configuration expressions are evaluated with: EvalEx's {@link ExpressionConfiguration}.
 */
public final class EvaluatorConfig {
    public final ExpressionConfiguration configuration;

    public EvaluatorConfig(ExpressionConfiguration configuration) {
        this.configuration = configuration;
    }

    /** The math context results are rounded with. */
    public MathContext getDefaultMathContext() {
        return configuration.getMathContext();
    }
}
