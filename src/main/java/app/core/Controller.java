package app.core;

/**
 * A start-up phase task that runs work on its host (ContinuationTask 18): label is the phase's
 * {@link Listener} (dismissed when the work is done), host the {@link Instance} that runs it,
 * value the work's {@link MutexHolder} arguments.
 */
public final class Controller {
    public Listener label;
    public final Object host;
    public final Object value;

    public Controller(Object host, Object value) {
        this.host = host;
        this.value = value;
    }
}
