package app.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import kotlin.coroutines.Continuation;

/**
 * Dialog button handlers built as {@code new ButtonStyle(3, kind, null)} (a suspend lambda
 * {@code (dialog, view) -> Unit}). Kind 3: the "change settings" button of the weather dialog that
 * asks to turn on location opens the system's location settings.
 */
public final class ButtonStyle extends SuspendLambdaBase implements ButtonClickListener {
    public final int kind;
    private View view;

    public ButtonStyle(int arity, int kind, Continuation completion) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        ButtonStyle call = new ButtonStyle(3, kind, (Continuation) completion);
        call.view = (View) view;
        return call.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind != 3) {
            throw new IllegalStateException("No button handler " + kind);
        }
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ErrorLogger.log(e);
        }
        return UnitValue.INSTANCE;
    }
}
