package app.core;

/** The theme may be shared. */
public final class AllowedYes extends AllowedState {
    public static final AllowedYes INSTANCE = new AllowedYes();

    private AllowedYes() {
    }
}
