package app.core;

/**
 * The handle of a {@link LoadSession}'s next load.
 */
public final class LoadSessionHandle extends SessionHandle {
    public LoadSessionHandle(LoadSession session) {
        super(session);
    }
}
