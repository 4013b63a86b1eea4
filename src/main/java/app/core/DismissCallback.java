package app.core;

import android.content.DialogInterface;

import kotlin.Unit;

/**
 * A button that only closes the dialog it belongs to (kind 2, e.g. the cancel button of the weather
 * location dialog).
 */
public final class DismissCallback implements ButtonClickListener {
    public final int kind;
    public final Object target;

    public DismissCallback(int kind) {
        this(kind, null);
    }

    public DismissCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        if (dialog instanceof DialogInterface) {
            ((DialogInterface) dialog).dismiss();
        }
        return Unit.INSTANCE;
    }
}
