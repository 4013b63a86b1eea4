package app.core;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * A view model whose sheets and dialogs ask its screen to do something: each request is sent on
 * {@link #events}, which the screen collects.
 */
public abstract class EventViewModel {
    public final MutableSharedFlow<Object> events = SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.DROP_OLDEST);

    protected void request(Object event) {
        events.tryEmit(event);
    }
}
