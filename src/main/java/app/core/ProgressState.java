package app.core;

/**
 * A state of something still in progress, at a level: a later state of the same kind replaces it
 * only when it is further along (a higher level).
 */
public class ProgressState extends TrackedState {
    public ProgressState(int level) {
        super(level);
    }
}
