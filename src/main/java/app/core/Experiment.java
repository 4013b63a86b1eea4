package app.core;

/**
 * How a piece of work is to run (WorkManager's WorkSpec): its worker class, repeat interval and
 * flex window (ms, 0 for one-off work), constraints, and whether it is expedited.
 */
public final class Experiment {
    /** Constraints that ask for nothing. */
    public static final BackoffPolicy NO_CONSTRAINTS =
            new BackoffPolicy(null, 0, false, false, false, false, -1L, -1L, java.util.Collections.emptySet());

    public final String id;
    public final String workerClassName;
    public long intervalDuration;
    public long flexDuration;
    public BackoffPolicy constraints = NO_CONSTRAINTS;
    public boolean expedited;

    public Experiment(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }
}
