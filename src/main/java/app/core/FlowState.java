package app.core;

/** The state a closed flow is left in ({@link CloseTask}). */
public enum FlowState {
    /** Closed for good: no value is sent any more. */
    ShutDown
}
