package app.core;

import android.content.Intent;
import android.widget.Toast;

import dralalio.launcher.R;

import kotlin.coroutines.Continuation;

/**
 * Suspend lambda, by kind: kind 0 opens the app of a media card's session when the session has no
 * activity of its own to open (the app's launcher activity), or says the app isn't available.
 */
public final class FallbackAction extends SuspendLambdaBase implements CoroutineFunction {
    public final Object target;
    public final int kind;

    public FallbackAction(Object target, Continuation completion, int kind) {
        super(2, completion);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new FallbackAction(target, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((FallbackAction) create(scope, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind != 0) {
            throw new IllegalStateException("No fallback action " + kind);
        }
        MediaPlayerCard card = (MediaPlayerCard) target;
        Intent launch = card.context.getPackageManager().getLaunchIntentForPackage(card.mediaController.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            card.context.startActivity(launch);
        } else {
            Toast.makeText(card.context, R.string.error_app_not_available, Toast.LENGTH_SHORT).show();
        }
        return UnitValue.INSTANCE;
    }
}
