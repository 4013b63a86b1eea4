package app.core;

/**
 * Something started and waiting for its outcome: the name of whoever started it, the request code
 * it was started with, and what runs when it is carried out ({@link #execute()}), e.g. an action
 * held back until it may run while its ticket is still the active one.
 */
public class PendingAction {
    public final String name;
    public final int requestCode;
    private final Runnable action;

    public PendingAction(String name, int requestCode, Runnable action) {
        this.name = name;
        this.requestCode = requestCode;
        this.action = action;
    }

    public PendingAction(String name, int requestCode) {
        this(name, requestCode, null);
    }

    /** Carries out the action; one started without an action does nothing. */
    public void execute() {
        if (action != null) {
            action.run();
        }
    }
}
