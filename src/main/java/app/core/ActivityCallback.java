package app.core;

import android.app.Activity;

import dralalio.launcher.ui.HomeActivity;

/**
 * What is done to each open launcher activity, picked by kind: kind 1, before a menu opens over
 * the home screen, closes the launcher's other screens.
 */
public final class ActivityCallback implements Action {
    private final int kind;

    public ActivityCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object activity) {
        if (kind != 1) {
            throw new IllegalStateException("No activity callback " + kind);
        }
        if (!(activity instanceof HomeActivity)) {
            ((Activity) activity).finish();
        }
        return kotlin.Unit.INSTANCE;
    }
}
