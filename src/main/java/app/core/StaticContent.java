package app.core;

/**
 * A screen content that needs nothing from its host, by kind: 9 the settings' detail screen, 10
 * the setup's detail screen; {@code arity} is the content function's (composer and change bits).
 */
public final class StaticContent implements ComposableContent {
    public final int arity;
    public final int kind;
    public final Object captured;

    public StaticContent(int arity, int kind, Object captured) {
        this.arity = arity;
        this.kind = kind;
        this.captured = captured;
    }
}
