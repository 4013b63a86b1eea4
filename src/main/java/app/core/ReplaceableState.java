package app.core;

/** A state that any later update replaces. */
public class ReplaceableState extends TrackedState {
    public ReplaceableState(int level) {
        super(level);
    }
}
