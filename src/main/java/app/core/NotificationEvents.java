package app.core;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

/**
 * The stream of {@link NotificationEvent}s: post() never suspends (a buffer of one keeps the
 * newest event for a slow collector); collectors read {@link #events}.
 */
public final class NotificationEvents {
    private final MutableSharedFlow<NotificationEvent> flow =
            SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public final SharedFlow<NotificationEvent> events = flow;

    public void post(NotificationEvent event) {
        flow.tryEmit(event);
    }
}
