package app.core;

/** An operation under way, at a level of progress; only a higher level replaces it. */
public class ProgressState extends TrackedState {
    public ProgressState(int level) {
        super(level);
    }
}
