package app.core;

/** Kind 1: the index of the scene playing at the current position (ExplainerTimings' derived index). */
public final class ListLambdas implements Factory<Object> {
    private final int kind;
    private final java.util.List sceneTimes;
    private final MutableValue positionState;

    public ListLambdas(int kind, java.util.List sceneTimes, MutableValue positionState) {
        this.kind = kind;
        this.sceneTimes = sceneTimes;
        this.positionState = positionState;
    }

    @Override
    public Object invoke() {
        return ExplainerTimings.findIndexAtTime(Delays.raw(positionState.getValue()), sceneTimes);
    }
}
