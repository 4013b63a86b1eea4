package app.core;

/** Told when a notification the home screen shows is dismissed there. */
public interface NotificationDismissListener {
    /** {@code entry} was dismissed; {@code byApp} when its app removed it. */
    void onDismissed(NotificationEntry entry, boolean byApp);
}
