/*
 * Builds a NotificationViewModel from a posted notification, its extras and the posting app's
 * context. create reads the title and text from the extras, parses messaging-style messages into
 * lines, turns actions into reply choices and collects the suggested quick replies. The private
 * helpers resolve the app context and app label, falling back when the package is not found, and
 * load icons, giving null for an absent icon.
 */
package app.core;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/** Works out what a notification row shows ({@link NotificationViewModel}) from the notification. */
public final class ViewModelFactory {
    static final String MESSAGING_STYLE = "android.app.Notification$MessagingStyle";

    /**
     * Title: the conversation's title, else the notification's. Text: the last message of a
     * conversation, else the long text, else the text. Icon: the large icon, else the small one;
     * the badge is the small icon. Lines: the conversation's messages. Replies: the actions; a
     * conversation's quick replies are the choices its reply action suggests; while the app is not
     * among the signals, "add to signals" follows the actions.
     */
    public NotificationViewModel create(NotificationEntry entry, Notification notification, Bundle extras, String template,
            Context context, ChannelInfo channel, Collection groups) {
        // Icons are loaded against the posting app's package context; when that package is not
        // found, the caller's context is used instead.
        Context appContext = appContext(context, entry.getPackageName());
        // Messages are parsed only when the template equals the MessagingStyle class name;
        // otherwise messages stays empty and the text comes from the extras.
        boolean messaging = MESSAGING_STYLE.equals(template);
        CharSequence title = extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE);
        if (title == null) {
            title = extras.getCharSequence(Notification.EXTRA_TITLE);
        }
        List<MessagingInfo> messages = new ArrayList<>();
        Parcelable[] parcels = extras.getParcelableArray(Notification.EXTRA_MESSAGES);
        if (messaging && parcels != null) {
            messages = MessageParser.parse(parcels);
        }
        // For a conversation whose messages are "hi" then "bye", the text is "bye"; without
        // messages it falls to EXTRA_BIG_TEXT, then EXTRA_TEXT, and if all are null the model gets
        // an empty string.
        CharSequence text = !messages.isEmpty() ? messages.get(messages.size() - 1).text : null;
        if (text == null) {
            text = extras.getCharSequence(Notification.EXTRA_BIG_TEXT);
        }
        if (text == null) {
            text = extras.getCharSequence(Notification.EXTRA_TEXT);
        }
        // The small icon is always the badge and stands in for the icon when there is no large
        // icon, so icon and badge may be the same drawable, or both null.
        Drawable badge = load(notification.getSmallIcon(), appContext);
        Drawable icon = load(notification.getLargeIcon(), appContext);
        if (icon == null) {
            icon = badge;
        }
        List<ItemTile> lines = new ArrayList<>();
        for (MessagingInfo message : messages) {
            CharSequence name = message.sender.name;
            lines.add(new ItemTile(load(message.sender.icon, appContext), message.text, name != null ? name.toString() : ""));
        }
        ArrayList<ChoiceData> replies = new ArrayList<>();
        ChoiceData replyAction = null;
        if (notification.actions != null) {
            for (Notification.Action action : notification.actions) {
                ChoiceData data = new ChoiceData(action.title, load(action.getIcon(), appContext), action);
                replies.add(data);
                // Only the first action that takes a reply becomes the reply action; later ones
                // are still listed as choices but give no quick replies.
                if (replyAction == null && data.takesReply()) {
                    replyAction = data;
                }
            }
        }
        // Added after every action, so when present it is the last choice.
        if (!NotificationSettings.isSignal(context, entry.getPackageName())) {
            replies.add(ActionSentinel.addToSignals);
        }
        // A LinkedHashSet keeps first-seen order and drops duplicates: inputs offering [Yes, No]
        // and [No, Later] yield Yes, No, Later.
        LinkedHashSet<CharSequence> quickReplies = new LinkedHashSet<>();
        if (replyAction != null) {
            for (android.app.RemoteInput input : replyAction.action.getRemoteInputs()) {
                CharSequence[] choices = input.getChoices();
                if (choices != null) {
                    quickReplies.addAll(java.util.Arrays.asList(choices));
                }
            }
        }
        // Non-messaging notifications get no MessagingStyleInfo, even when they have a reply
        // action.
        MessagingStyleInfo messagingStyle = messaging ? new MessagingStyleInfo(new ArrayList<>(quickReplies), replyAction) : null;
        return new NotificationViewModel(title, text != null ? text : "", icon, badge, appLabel(context, entry.getPackageName()),
                lines, replies, messagingStyle);
    }

    private static Context appContext(Context context, String packageName) {
        try {
            return context.createPackageContext(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return context;
        }
    }

    private static Drawable load(Icon icon, Context context) {
        return icon != null ? icon.loadDrawable(context) : null;
    }

    private static CharSequence appLabel(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
