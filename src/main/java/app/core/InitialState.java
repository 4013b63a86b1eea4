package app.core;

/** The state before anything was tracked; any update replaces it. */
public final class InitialState extends TrackedState {
    public static final InitialState INSTANCE = new InitialState();

    private InitialState() {
        super(0);
    }
}
