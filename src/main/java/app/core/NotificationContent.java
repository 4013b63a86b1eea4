/*
 * Captures what a posted Notification displays. of() reads the notification's extras bundle and
 * its actions, sets hasReply when any action carries a RemoteInput and hasMedia when a media
 * session extra is present, then passes everything to the eight-argument constructor. The
 * six-argument constructor delegates with a null title and empty text. The constructor turns a
 * null text into "" and wraps a non-empty sub text in an ActionTypeHolder for channelAction.
 */
package app.core;

import android.app.Notification;
import android.app.RemoteInput;
import android.os.Bundle;

/** What a posted notification shows, as the notification recorder stores it. */
public final class NotificationContent {
    public final String channelId;
    public final CharSequence subText;
    public final int color;
    public final int priority;
    public final boolean hasReply;
    public final boolean hasMedia;
    /** The notification's title (null when it has none) and text ("" when it has none). */
    public final CharSequence title;
    public final CharSequence text;
    /** The header's extra info (the sub text), null when there is none. */
    public final ActionTypeHolder channelAction;

    public NotificationContent(String channelId, CharSequence subText, int color, int priority, boolean hasReply,
            boolean hasMedia) {
        this(channelId, subText, color, priority, hasReply, hasMedia, null, "");
    }

    public NotificationContent(String channelId, CharSequence subText, int color, int priority, boolean hasReply,
            boolean hasMedia, CharSequence title, CharSequence text) {
        this.title = title;
        this.text = text != null ? text : "";
        // A sub text of length 0 counts as none, the same as null, so both leave channelAction
        // null.
        this.channelAction = subText != null && subText.length() > 0 ? new ActionTypeHolder(subText) : null;
        this.channelId = channelId;
        this.subText = subText;
        this.color = color;
        this.priority = priority;
        this.hasReply = hasReply;
        this.hasMedia = hasMedia;
    }

    /** Reads the content of notification. */
    public static NotificationContent of(Notification notification) {
        Bundle extras = notification.extras;
        boolean hasReply = false;
        // actions is null when the notification has no actions, and hasReply then stays false.
        if (notification.actions != null) {
            for (Notification.Action action : notification.actions) {
                RemoteInput[] inputs = action.getRemoteInputs();
                if (inputs != null && inputs.length > 0) {
                    hasReply = true;
                    // One action with a remote input is enough, so the scan stops at the first
                    // one.
                    break;
                }
            }
        }
        // extras may be null, and each read then falls back to false or null; for media only the
        // key's presence matters, not its value.
        boolean hasMedia = extras != null && extras.containsKey(Notification.EXTRA_MEDIA_SESSION);
        CharSequence subText = extras != null ? extras.getCharSequence(Notification.EXTRA_SUB_TEXT) : null;
        CharSequence title = extras != null ? extras.getCharSequence(Notification.EXTRA_TITLE) : null;
        CharSequence text = extras != null ? extras.getCharSequence(Notification.EXTRA_TEXT) : null;
        // A null EXTRA_TEXT is passed through here, and the constructor replaces it with "".
        return new NotificationContent(notification.getChannelId(), subText, notification.color, notification.priority,
                hasReply, hasMedia, title, text);
    }
}
