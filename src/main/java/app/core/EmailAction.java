package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kotlin.coroutines.Continuation;

/**
 * Dialog button handlers that leave the dialog for another screen. Kind 12 opens the system
 * notification settings at the notification dots switch.
 */
public final class EmailAction extends SuspendLambdaBase implements ButtonClickListener {
    public final NotificationSettingsModel state;
    public final int kind;
    private View view;

    public EmailAction(NotificationSettingsModel state, Continuation completion, int kind) {
        super(3, completion);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        EmailAction action = new EmailAction(state, (Continuation) completion, kind);
        action.view = (View) view;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind != 12) {
            throw new IllegalStateException("No email action " + kind);
        }
        // The settings app highlights the preference named by the fragment argument key.
        Bundle args = new Bundle();
        args.putString(":settings:fragment_args_key", "notification_badging");
        Intent intent = new Intent("android.settings.NOTIFICATION_SETTINGS")
                .putExtra(":settings:fragment_args_key", "notification_badging")
                .putExtra(":settings:show_fragment_args", args);
        SettingsIntentsKt.startSettingsActivity(intent, view.getContext(), null);
        return UnitValue.INSTANCE;
    }
}
