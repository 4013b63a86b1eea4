package app.core;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

/**
 * A hot stream of events (as an Rx subject): values sent with {@link #emit} or {@link #onNext}
 * reach every current collector of {@link #events}; when collectors fall behind, the oldest
 * buffered events are dropped rather than blocking the sender.
 */
public final class EventChannel {
    private final MutableSharedFlow<Object> flow =
            SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);

    /** The events, for collectors. */
    public final SharedFlow<Object> events = FlowKt.asSharedFlow(flow);

    public void emit(Object event) {
        flow.tryEmit(event);
    }

    public void onNext(Object event) {
        flow.tryEmit(event);
    }

    /** {@link #emit}, from where the event is sent (see {@link EventScope}). */
    public void send(EventScope scope, Object event) {
        flow.tryEmit(event);
    }

    /** Sends each event in order. */
    public void sendAll(EventScope scope, java.util.Collection events) {
        for (Object event : events) {
            flow.tryEmit(event);
        }
    }
}
