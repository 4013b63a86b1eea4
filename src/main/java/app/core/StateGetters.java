package app.core;

/**
 * Reads a state when invoked, so a composable can take the reading as a parameter without reading
 * it itself (ExplainerTimings: kind 1/3 position, 2 finished flag, 4 duration, 5 player).
 */
public final class StateGetters implements Factory<Object> {
    private final MutableValue state;
    private final int kind;

    public StateGetters(MutableValue state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return state.getValue();
    }
}
