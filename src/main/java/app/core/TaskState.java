package app.core;

/** Where a task submitted to an {@link AppWrapper} sequencer (kind 8) stands. */
public enum TaskState {
    NOT_RUN,
    CANCELLED,
    STARTED
}
