package app.core;

/** The theme may not be shared: it holds Pro elements. */
public final class AllowedPro extends AllowedState {
    public static final AllowedPro INSTANCE = new AllowedPro();

    private AllowedPro() {
    }
}
