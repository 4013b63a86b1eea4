package app.core;

import dralalio.launcher.notification.NotificationListener;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The launcher's notification listener while the system has it connected. {@link #changes} counts
 * every change of the listener or of its notifications, so home shows them again.
 */
public final class ListenerProvider {
    private static volatile NotificationListener listener;
    public static final MutableStateFlow<Integer> changes = StateFlowKt.MutableStateFlow(0);

    private ListenerProvider() {
    }

    /** The connected listener, or null (no notification access, or not connected yet). */
    public static NotificationListener getListener() {
        return listener;
    }

    public static void setListener(NotificationListener connected) {
        listener = connected;
        notifyChanged();
    }

    /** Forgets {@code disconnected} when it is the one held. */
    public static void clearListener(NotificationListener disconnected) {
        if (listener == disconnected) {
            listener = null;
            notifyChanged();
        }
    }

    /** The listener's notifications changed. */
    public static void notifyChanged() {
        changes.setValue(changes.getValue() + 1);
    }
}
