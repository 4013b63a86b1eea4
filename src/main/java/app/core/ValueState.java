package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A value screens follow (Compose's State over a flow): {@link #getValue()} is the value now. */
public final class ValueState {
    public final MutableStateFlow<Object> flow;

    public ValueState(Object initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    public Object getValue() {
        return flow.getValue();
    }
}
