package app.core;

/** A result event telling that the operation failed. */
public interface FailureEvent {
}
