package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

/**
 * An action of a notification offered as a chip: its label, icon and the notification's action.
 * {@link #send} runs it, with a typed reply for an action that takes one.
 */
public final class ChoiceData {
    public final CharSequence label;
    public final Drawable icon;
    public final Notification.Action action;

    public ChoiceData(CharSequence label, Drawable icon, Notification.Action action) {
        this.label = label;
        this.icon = icon;
        this.action = action;
    }

    /** Whether the action asks for a typed reply (it has a RemoteInput). */
    public boolean takesReply() {
        RemoteInput[] inputs = action.getRemoteInputs();
        return inputs != null && inputs.length > 0;
    }

    /**
     * Sends the action's intent; for an action that takes a reply, {@code reply} goes in every one
     * of its RemoteInputs. False when the app has cancelled the intent.
     */
    public boolean send(Context context, CharSequence reply) {
        PendingIntent intent = action.actionIntent;
        if (intent == null) {
            return false;
        }
        Intent fillIn = new Intent().addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        RemoteInput[] inputs = action.getRemoteInputs();
        if (inputs != null && inputs.length > 0 && reply != null) {
            Bundle results = new Bundle();
            for (RemoteInput input : inputs) {
                results.putCharSequence(input.getResultKey(), reply);
            }
            RemoteInput.addResultsToIntent(inputs, fillIn, results);
        }
        try {
            intent.send(context, 0, fillIn);
            return true;
        } catch (PendingIntent.CanceledException e) {
            return false;
        }
    }
}
