package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.coroutines.Continuation;

/**
 * Dialog button handler that opens a system settings page for the launcher. Kind 2 opens the
 * battery optimisation settings; kind 3 the autostart setting, which Android has no standard page
 * for, so the app's details page (where most vendors place it) is opened.
 */
public final class SettingsIntentAction extends SuspendLambdaBase implements ButtonClickListener {
    public final int kind;
    public final Context context;

    public SettingsIntentAction(int kind, Context context, Continuation completion) {
        super(3, completion);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        SettingsIntentAction action = new SettingsIntentAction(kind, context, (Continuation) completion);
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        Intent intent;
        switch (kind) {
            case 2:
                intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                break;
            case 3:
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", context.getPackageName(), null));
                break;
            default:
                throw new IllegalStateException("No settings action " + kind);
        }
        SettingsIntentsKt.startSettingsActivity(intent, context, null);
        return UnitValue.INSTANCE;
    }
}
