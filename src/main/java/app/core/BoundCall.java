package app.core;

/**
 * A call with its argument bound, made later (TaskDispatcher 5).
 */
public final class BoundCall {
    public final CallReceiver receiver;
    public final Object argument;

    public BoundCall(CallReceiver receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }
}
