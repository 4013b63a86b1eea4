package app.core;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The controller of a screen: runs the screen's tasks on its dispatcher and publishes the actions
 * its entries ask for ({@link #actions}), which the screen acts on.
 */
public class ScreenController {
    public final TaskDispatcher dispatcher;
    public final MutableSharedFlow<Integer> actions = SharedFlowKt.MutableSharedFlow(0, 16, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

    public ScreenController(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Publishes the action with that code to the screen. */
    public void dispatchAction(int code) {
        actions.tryEmit(code);
    }
}
