package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A screen's state value that can be read at once and observed as a flow (kotlinx's
 * MutableStateFlow).
 */
public final class StateSourceImpl<T> {
    public final MutableStateFlow<T> flow;

    public StateSourceImpl(T initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    public T currentValue() {
        return flow.getValue();
    }

    public void setValue(T value) {
        flow.setValue(value);
    }
}
