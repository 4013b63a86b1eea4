package app.core;

/**
 * The token a parser expected next.
 */
public final class ExpectedToken {
    public final String token;

    public ExpectedToken(String token) {
        this.token = token;
    }
}
