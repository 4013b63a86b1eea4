package app.core;

/** A notification to store: its Notification row and the channel it was posted on. */
public final class NotificationRow {
    public final NotificationRecord record;
    public final NotificationSource source;

    public NotificationRow(NotificationRecord record, NotificationSource source) {
        this.record = record;
        this.source = source;
    }
}
