package app.core;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import kotlin.coroutines.Continuation;

/**
 * Dialog button handlers that open a system settings page (kind 0: notification listener access,
 * where the launcher's access is granted or taken back).
 */
public final class SettingsAction extends SuspendLambdaBase implements ButtonClickListener {
    public final NotificationSettingsModel state;
    public final int kind;
    private View view;

    public SettingsAction(NotificationSettingsModel state, Continuation completion, int kind) {
        super(3, completion);
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        SettingsAction action = new SettingsAction(state, (Continuation) completion, kind);
        action.view = (View) view;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind != 0) {
            throw new IllegalStateException("No settings action " + kind);
        }
        SettingsIntentsKt.startSettingsActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), view.getContext(), null);
        return UnitValue.INSTANCE;
    }
}
