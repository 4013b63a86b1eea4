package dralalio.launcher.backup.widgets;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.core.ButtonClickListener;

import kotlin.coroutines.Continuation;

/**
 * Dialog button (kind 3) that restarts the launcher: its home screen is started afresh and the
 * process ends, so everything is set up again.
 */
public final class RestartTask implements ButtonClickListener {
    public final int kind;

    public RestartTask(int kind, Continuation completion) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        Context context = ((View) view).getContext();
        Intent home = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (home != null) {
            context.startActivity(home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        System.exit(0);
        return kotlin.Unit.INSTANCE;
    }
}
