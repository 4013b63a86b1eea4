package app.core;

/**
 * The state of an upload job: the destination ({@link SendContext}) its events go to.
 */
public final class JobState {
    public final Object context;

    public JobState(SendContext context) {
        this.context = context;
    }
}
