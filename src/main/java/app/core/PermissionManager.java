package app.core;

/**
 * Collects the listeners that hear runtime-permission results; the launcher activities pass each
 * result on to them.
 */
public final class PermissionManager {
    public final ListenerList<PermissionListener> listeners = new ListenerList<>();
}
