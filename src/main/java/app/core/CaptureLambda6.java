package app.core;

import android.content.Intent;
import android.provider.Settings;

import kotlin.coroutines.Continuation;

/** A dialog button that opens a system settings page (kind 3: date and time, e.g. to fix the clock). */
public final class CaptureLambda6 implements ButtonClickListener {
    public final int kind;
    public final int flags;

    public CaptureLambda6(int kind, int flags, Continuation continuation) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        DelayProvider shown = (DelayProvider) dialog;
        ContextUtils.INSTANCE.startActivitySafely(new Intent(Settings.ACTION_DATE_SETTINGS), shown.context, null);
        return UnitValue.INSTANCE;
    }
}
