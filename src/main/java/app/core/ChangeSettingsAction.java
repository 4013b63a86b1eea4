package app.core;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import kotlin.coroutines.Continuation;

/**
 * Dialog buttons that open the system settings, built as {@code new ChangeSettingsAction(breaker,
 * request, null, kind)}. Kind 0: the usage breaker needs notifications; the button opens the
 * launcher's notification settings, where the user turns them on.
 */
public final class ChangeSettingsAction extends SuspendLambdaBase implements ButtonClickListener {
    public final UsageBreaker breaker;
    public final NotificationRequest request;
    public final int kind;
    private Object dialog;

    public ChangeSettingsAction(UsageBreaker breaker, NotificationRequest request, Continuation completion, int kind) {
        super(3, completion);
        this.breaker = breaker;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        ChangeSettingsAction action = new ChangeSettingsAction(breaker, request, (Continuation) completion, kind);
        action.dialog = dialog;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind != 0) {
            throw new IllegalStateException("No change settings action " + kind);
        }
        Context context = AlertDialogHost.contextOf(dialog);
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        ContextUtils.INSTANCE.startActivitySafely(intent, context, null);
        return UnitValue.INSTANCE;
    }
}
