package app.core;

import dralalio.launcher.notification.NotificationListener;

/**
 * The launcher's notification listener while the system has it connected; null otherwise.
 */
public final class NotificationListenerHolder {
    private NotificationListenerHolder() {
    }

    /** The connected listener as {@link ListenerProvider} holds it, or null. */
    public static NotificationListener current() {
        return ListenerProvider.getListener();
    }
}
