package app.core;

/**
 * Key of the task run when the flow leaves {@link SetupState}.
 */
public final class SetupExitEvent {
    public static final SetupExitEvent INSTANCE = new SetupExitEvent();

    private SetupExitEvent() {
    }

    @Override
    public String toString() {
        return "SetupExitEvent";
    }
}
