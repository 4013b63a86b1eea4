package app.core;

/**
 * Decides for one kind of constraint (WorkManager's ConstraintController) whether a piece of work
 * has it and whether the tracked state holds it back; {@link #getLimit} is the stop reason.
 */
public abstract class ConstraintMatcher {
    public final StateTracker tracker;

    public ConstraintMatcher(StateTracker tracker) {
        this.tracker = tracker;
    }

    /** The reason given when work stops because of this constraint. */
    public abstract int getLimit();

    /** True when the tracked state keeps work with this constraint from running. */
    public abstract boolean isInverted(Object state);

    /** True when the work has this constraint. */
    public abstract boolean matchesState(WorkManagerImpl2 workSpec);
}
