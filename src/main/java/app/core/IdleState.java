package app.core;

/** The state of a wait that has no outcome yet. */
public final class IdleState {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
    }
}
