package app.core;

/** A row of the NotificationChannel table: a notification channel of an app for a user. */
public final class NotificationChannelEntity {
    public final long internalId;
    public final long user;
    public final String packageName;
    public final String channelId;
    public final String parentChannelId;
    public final String channelName;

    public NotificationChannelEntity(long internalId, long user, String packageName, String channelId,
            String parentChannelId, String channelName) {
        this.internalId = internalId;
        this.user = user;
        this.packageName = packageName;
        this.channelId = channelId;
        this.parentChannelId = parentChannelId;
        this.channelName = channelName;
    }
}
