package app.core;

import dralalio.launcher.notification.NotificationCategory;

/**
 * One row of the Notification table as the recorder writes it (ContinuationTask 27); the
 * notification's colour and priority, which the recorder passes too, have no column and are not kept.
 */
public final class NotificationRecord {
    public final long id;
    public final int keyHash;
    public final long channelInternalId;
    public final long postTime;
    public final long referenceTime;
    public final long removedTime;
    public final int timeZoneOffset;
    public final int importance;
    public final NotificationCategory category;
    public final int flags;

    public NotificationRecord(long id, int keyHash, long channelInternalId, long postTime, long referenceTime,
            long removedTime, int timeZoneOffset, int color, int priority, int importance,
            NotificationCategory category, int flags) {
        this.id = id;
        this.keyHash = keyHash;
        this.channelInternalId = channelInternalId;
        this.postTime = postTime;
        this.referenceTime = referenceTime;
        this.removedTime = removedTime;
        this.timeZoneOffset = timeZoneOffset;
        this.importance = importance;
        this.category = category;
        this.flags = flags;
    }
}
