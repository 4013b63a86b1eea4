package app.core;

/**
 * Reads a state when invoked, so a composable can take the reading as a parameter without reading
 * it itself (ExplainerTimings: kind 1/3 position, 4 duration, 5 player). Kind 2 is the overlay's
 * end: it sets the finished flag instead.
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
        if (kind == 2) {
            state.setValue(Boolean.TRUE);
            return UnitValue.INSTANCE;
        }
        return state.getValue();
    }
}
