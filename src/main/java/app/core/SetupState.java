package app.core;

/**
 * The setup state of the onboarding flow's state table (DispatchLambda 4 registers its enter and
 * exit tasks under it).
 */
public final class SetupState {
    public static final SetupState INSTANCE = new SetupState();

    private SetupState() {
    }

    @Override
    public String toString() {
        return "SetupState";
    }
}
