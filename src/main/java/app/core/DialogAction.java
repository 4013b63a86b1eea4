package app.core;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import kotlin.coroutines.Continuation;

/**
 * Dialog button handlers, picked by kind. Kind 1 opens {@link #url} in the browser; kind 6 opens the launcher's app details in the system
 * settings, where restricted settings are allowed.
 */
public final class DialogAction extends SuspendLambdaBase implements ButtonClickListener {
    public final int kind;
    public View view;

    public DialogAction(int arity, int kind, Continuation completion) {
        super(arity, completion);
        this.kind = kind;
    }

    /** The address kind 1 opens. */
    public String url;

    /** A handler of kind that works on url (kind 1 opens it in the browser). */
    public DialogAction(String url, Continuation completion, int kind) {
        this(3, kind, completion);
        this.url = url;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        DialogAction action = new DialogAction(3, kind, (Continuation) completion);
        action.url = url;
        action.view = (View) view;
        return action.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind == 1) {
            AnimatorAwaiter.openUrl(view.getContext(), url);
            return UnitValue.INSTANCE;
        }
        if (kind != 6) {
            throw new IllegalStateException("No dialog action " + kind);
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", view.getContext().getPackageName(), null));
        SettingsIntentsKt.startSettingsActivity(intent, view.getContext(), null);
        return UnitValue.INSTANCE;
    }
}
