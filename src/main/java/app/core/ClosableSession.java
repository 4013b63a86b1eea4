package app.core;

/**
 * A session that holds resources until it is closed.
 */
public interface ClosableSession {
    void close();
}
