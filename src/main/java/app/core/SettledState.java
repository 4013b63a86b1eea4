package app.core;

/** An operation that has finished; its state is kept. */
public class SettledState extends TrackedState {
    public SettledState(int level) {
        super(level);
    }
}
