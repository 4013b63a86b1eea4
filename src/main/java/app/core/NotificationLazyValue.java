/*
 * Computes one lazy part of a NotificationEntry on each invoke(), chosen by kind: kind 0 parses
 * the entry's Notification into a NotificationContent, and kind 1 lists the actions that accept a
 * typed reply. Any other kind throws IllegalStateException.
 */
package app.core;

import android.app.Notification;
import android.app.RemoteInput;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Lazy parts of a notification entry, by kind: 0 what it shows ({@link NotificationContent}),
 * 1 its reply choices (the actions that take a typed reply).
 */
public final class NotificationLazyValue implements Function0<Object> {
    public final int kind;
    public final NotificationEntry entry;

    public NotificationLazyValue(int kind, NotificationEntry entry) {
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return NotificationContent.of(entry.notification);
            case 1: {
                List<ChoiceData> replies = new ArrayList<>();
                Notification.Action[] actions = entry.notification.actions;
                if (actions != null) {
                    for (Notification.Action action : actions) {
                        RemoteInput[] inputs = action.getRemoteInputs();
                        // An action qualifies only with at least one RemoteInput; with actions
                        // [Mark read, Reply(input)] the list holds just Reply.
                        if (inputs != null && inputs.length > 0) {
                            replies.add(new ChoiceData(action.title, null, action));
                        }
                    }
                }
                return replies;
            }
            default:
                throw new IllegalStateException("No lazy value " + kind);
        }
    }
}
