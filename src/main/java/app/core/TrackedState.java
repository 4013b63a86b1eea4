package app.core;

/**
 * The state of a tracked operation, with the level of progress it stands for: the initial state,
 * one that any update replaces, progress at a level, or settled.
 */
public abstract class TrackedState {
    public final int level;

    protected TrackedState(int level) {
        this.level = level;
    }
}
