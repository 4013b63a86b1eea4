/*
 * Holds one stored notification row as immutable values: its id and key hash, the channel row it
 * belongs to through channelInternalId, the post, reference and removal times with the time zone
 * offset, and integer codes for importance, user sentiment, removal reason, category and flags.
 * The constructor only copies its twelve arguments into the fields.
 */
package app.core;

/** A row of the Notification table: a posted notification, when and how it went away. */
public final class NotificationEntity {
    public final long id;
    public final int keyHash;
    public final long channelInternalId;
    public final long postTime;
    public final long referenceTime;
    public final long removedTime;
    public final int timeZoneOffset;
    public final int importance;
    public final int userSentiment;
    public final int removalReason;
    public final int category;
    public final int flags;

    public NotificationEntity(long id, int keyHash, long channelInternalId, long postTime, long referenceTime, long removedTime,
            int timeZoneOffset, int importance, int userSentiment, int removalReason, int category, int flags) {
        this.id = id;
        this.keyHash = keyHash;
        this.channelInternalId = channelInternalId;
        this.postTime = postTime;
        this.referenceTime = referenceTime;
        this.removedTime = removedTime;
        this.timeZoneOffset = timeZoneOffset;
        this.importance = importance;
        this.userSentiment = userSentiment;
        this.removalReason = removalReason;
        this.category = category;
        this.flags = flags;
    }
}
