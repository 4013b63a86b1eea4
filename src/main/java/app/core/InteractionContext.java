package app.core;

/**
 * The context interactions are logged in (the screen in front, as {@link EventTracker} sends it).
 */
public final class InteractionContext {
    public static final InteractionContext INSTANCE = new InteractionContext();

    private InteractionContext() {
    }
}
