package app.core;

/**
 * Closing a flow (SwitchLambda 4): under {@link #lock}, the cause it closed with is kept in
 * {@link #result} and {@link #owner} is set to {@link FlowState#ShutDown}.
 */
public final class CloseTask {
    public final Object lock = new Object();
    public final ConsentFlow<FlowState> owner;
    public Throwable result;

    public CloseTask(ConsentFlow<FlowState> owner) {
        this.owner = owner;
    }
}
