package app.core;

/**
 * A graphics layer block setting the layer's alpha to an animated state's value (ExplainerTimings:
 * kind 3 progress bar, 4 cover fade-in, 5 scrim fade-out).
 */
public final class AlphaLambdas implements Action {
    private final MutableValue alpha;
    private final int kind;

    public AlphaLambdas(MutableValue alpha, int kind) {
        this.alpha = alpha;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        ((LayerProperties) layer).alpha = ((Number) alpha.getValue()).floatValue();
        return UnitValue.INSTANCE;
    }
}
