package app.core;

import dralalio.launcher.notification.NotificationListener;

/** The launcher's notification listener while the system has it connected. */
public final class ListenerProvider {
    private static volatile NotificationListener listener;

    private ListenerProvider() {
    }

    /** The connected listener, or null (no notification access, or not connected yet). */
    public static NotificationListener getListener() {
        return listener;
    }

    public static void setListener(NotificationListener connected) {
        listener = connected;
    }

    /** Forgets {@code disconnected} when it is the one held. */
    public static void clearListener(NotificationListener disconnected) {
        if (listener == disconnected) {
            listener = null;
        }
    }
}
