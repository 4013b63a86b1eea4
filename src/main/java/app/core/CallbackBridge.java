package app.core;

/**
 * Calls from a media session's other threads into its {@link PlayerWrapper} (the owner).
 */
public final class CallbackBridge {
    public final Object owner;

    public CallbackBridge(PlayerWrapper owner) {
        this.owner = owner;
    }
}
