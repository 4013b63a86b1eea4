/*
 * Turns a posted status-bar notification and its ranking into a fixed snapshot for recording. The
 * constructor reads everything once: the owning app key, the extracted content, the importance,
 * and flags and a category derived from them. Only isPinned and groupKey read the held
 * notification objects when called.
 */
package app.core;

import android.app.Notification;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import dralalio.launcher.notification.NotificationCategory;

/** A posted notification read apart for recording (ContinuationTask 27). */
public final class ParsedNotification {
    public final StatusBarNotification statusBarNotification;
    public final AppKey appKey;
    public final NotificationContent content;
    public final Notification notification;
    /** The channel importance, or null when the ranking is not known. */
    public final Integer importance;
    public final boolean isClearable;
    public final boolean isHeadsUp;
    public final boolean isSilent;
    public final boolean isMessage;
    public final Long timeoutAfter;
    public final NotificationCategory category;

    public ParsedNotification(StatusBarNotification sbn, NotificationListenerService.Ranking ranking) {
        this.statusBarNotification = sbn;
        this.notification = sbn.getNotification();
        this.appKey = new AppKey(sbn.getPackageName(), sbn.getUser());
        this.content = NotificationContent.of(notification);
        // The ranking can be null. Importance then stays null, and both isHeadsUp and isSilent
        // come out false.
        this.importance = ranking != null ? ranking.getImportance() : null;
        this.isClearable = sbn.isClearable();
        // IMPORTANCE_HIGH or above counts as heads-up and IMPORTANCE_LOW or below as silent.
        // IMPORTANCE_DEFAULT sits between them, so it is neither.
        this.isHeadsUp = importance != null && importance >= android.app.NotificationManager.IMPORTANCE_HIGH;
        this.isSilent = importance != null && importance <= android.app.NotificationManager.IMPORTANCE_LOW;
        this.isMessage = Notification.CATEGORY_MESSAGE.equals(notification.category);
        // getTimeoutAfter gives 0 when no timeout is set. Any value that is not positive is stored
        // as null, so a stored value always means a real timeout.
        long timeout = notification.getTimeoutAfter();
        this.timeoutAfter = timeout > 0 ? timeout : null;
        this.category = categoryOf(notification.category);
    }

    /** The category named name (Notification.category), or null when none matches. */
    private static NotificationCategory categoryOf(String name) {
        // A null category and a name that matches no entry both give null. Entries are compared by
        // getAsString.
        if (name != null) {
            for (NotificationCategory category : NotificationCategory.getEntries()) {
                if (name.equals(category.getAsString())) {
                    return category;
                }
            }
        }
        return null;
    }

    /** Ongoing notifications stay pinned in the shade. */
    public boolean isPinned() {
        // Tests only the ongoing-event bit of the flags; the other flags do not affect the result.
        return (notification.flags & Notification.FLAG_ONGOING_EVENT) != 0;
    }

    public String groupKey() {
        return statusBarNotification.getGroupKey();
    }
}
