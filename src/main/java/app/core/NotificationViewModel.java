package app.core;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * What a notification row shows, worked out once from the notification ({@link ViewModelFactory}):
 * title, text, icon and the app's badge, the conversation's lines, the actions as reply chips and
 * the conversation (null when it is not a MessagingStyle one).
 */
public final class NotificationViewModel {
    public final CharSequence title;
    public final CharSequence text;
    public final Drawable icon;
    public final Drawable badge;
    public final CharSequence iconDescription;
    public final List lines;
    public final ArrayList replies;
    public final MessagingStyleInfo messagingStyle;

    public NotificationViewModel(CharSequence title, CharSequence text, Drawable icon, Drawable badge, CharSequence iconDescription,
            List lines, ArrayList replies, MessagingStyleInfo messagingStyle) {
        this.title = title;
        this.text = text;
        this.icon = icon;
        this.badge = badge;
        this.iconDescription = iconDescription;
        this.lines = lines;
        this.replies = replies;
        this.messagingStyle = messagingStyle;
    }
}
