package app.core;

/**
 * The calculator handed out when the real one failed to initialize: it has no context.
 */
public final class NullCalculator extends Calculator {
    public NullCalculator() {
        super(null);
    }
}
