package app.core;

/**
 * Holds a session so that it can be closed later (BackgroundTask 19).
 */
public final class SessionHolder {
    public final ClosableSession session;

    public SessionHolder(ClosableSession session) {
        this.session = session;
    }
}
