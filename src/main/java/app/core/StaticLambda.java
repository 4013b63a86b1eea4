package app.core;

/**
 * Stateless function values shared as constants. Kind 17 is the default key selector of a
 * distinct-until-changed flow: it gives back its argument, so values are compared themselves.
 */
public final class StaticLambda implements ActionFunction {
    public final int kind;

    public StaticLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 17) {
            return value;
        }
        throw new IllegalStateException("No function of kind " + kind);
    }
}
