package app.core;

import com.ezylang.evalex.parser.Token;

/**
 * The token of an expression that an operator or function is evaluated for: EvalEx's
 * {@link Token}.
 */
public final class ExpressionToken {
    public final Token token;

    public ExpressionToken(Token token) {
        this.token = token;
    }
}
