package app.core;

/** Tells the other side of a connection that it was closed. */
public interface ClosedNotifier {
    void notifyClosed();
}
