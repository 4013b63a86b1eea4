package app.core;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import kotlin.coroutines.Continuation;

/**
 * Dialog button handlers, picked by kind. Kind 6 opens the launcher's app details in the system
 * settings, where restricted settings are allowed.
 */
public final class DialogAction extends SuspendLambdaBase implements ButtonClickListener {
    public final int kind;
    public View view;

    public DialogAction(int arity, int kind, Continuation completion) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        DialogAction action = new DialogAction(3, kind, (Continuation) completion);
        action.view = (View) view;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind != 6) {
            throw new IllegalStateException("No dialog action " + kind);
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", view.getContext().getPackageName(), null));
        SettingsIntentsKt.startSettingsActivity(intent, view.getContext(), null);
        return UnitValue.INSTANCE;
    }
}
