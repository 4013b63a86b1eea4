package app.core;

import android.app.Activity;


/**
 * What runs when a dialog closes, whatever closed it, built as {@code new DismissListener(kind,
 * target)}. Kind 3: the screen that only shows the dialog (an activity) closes with it.
 */
public final class DismissListener implements ButtonClickListener {
    public final int kind;
    public final Object target;

    public DismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        if (kind != 3) {
            throw new IllegalStateException("No dismiss listener " + kind);
        }
        ((Activity) target).finish();
        return UnitValue.INSTANCE;
    }
}
