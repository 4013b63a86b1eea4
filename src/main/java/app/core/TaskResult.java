package app.core;

/** The outcome of a completed task. */
public interface TaskResult {
    boolean isSuccessful();

    /** The failure of an unsuccessful task; null for a successful one. */
    Exception getException();
}
