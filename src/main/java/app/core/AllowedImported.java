package app.core;

/** The theme may not be shared: it was imported. */
public final class AllowedImported extends AllowedState {
    public static final AllowedImported INSTANCE = new AllowedImported();

    private AllowedImported() {
    }
}
