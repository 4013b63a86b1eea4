package app.core;

/**
 * A range being picked on a screen (LambdaDispatcher 24): the screen told of it
 * ({@link #instance}), the range ({@link #range}), where the screen's status is kept
 * ({@link #source}) and whether it is still loading.
 */
public final class RangeLoad {
    public final Instance instance;
    public final Coords range;
    public final ValueSource source;
    public boolean loading;

    public RangeLoad(Instance instance, Coords range, ValueSource source) {
        this.instance = instance;
        this.range = range;
        this.source = source;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
