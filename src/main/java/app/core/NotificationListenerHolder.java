package app.core;

import dralalio.launcher.notification.NotificationListener;

/**
 * The launcher's notification listener while the system has it connected; null otherwise.
 */
public final class NotificationListenerHolder {
    private static volatile NotificationListener listener;

    private NotificationListenerHolder() {
    }

    public static NotificationListener current() {
        return listener;
    }

    public static void set(NotificationListener connected) {
        listener = connected;
    }
}
