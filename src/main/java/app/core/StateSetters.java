package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Writes a state (ExplainerTimings: kind 2 position, 3 held flag). Kind 4 is the indicator's
 * dispose effect: it hands back the callback that clears the displayed index when the indicator
 * leaves the composition.
 */
public final class StateSetters implements Action {
    private final MutableValue state;
    private final int kind;

    public StateSetters(MutableValue state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 4) {
            return (Function0) () -> {
                state.setValue(null);
                return UnitValue.INSTANCE;
            };
        }
        state.setValue(value);
        return UnitValue.INSTANCE;
    }
}
