package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Where a store's state goes: the current state, observable as a flow. */
public final class StateSink {
    public final MutableStateFlow<Object> state;

    public StateSink(Object initial) {
        this.state = StateFlowKt.MutableStateFlow(initial);
    }

    public void update(Object value) {
        state.setValue(value);
    }
}
