package app.core;

/**
 * Key of the task run when the flow enters {@link SetupState}.
 */
public final class SetupEnterEvent {
    public static final SetupEnterEvent INSTANCE = new SetupEnterEvent();

    private SetupEnterEvent() {
    }

    @Override
    public String toString() {
        return "SetupEnterEvent";
    }
}
