package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** An action waiting to be run (null when none), as a flow. */
public final class PendingActionHolder {
    public final MutableStateFlow<Object> pending = StateFlowKt.MutableStateFlow(null);
}
