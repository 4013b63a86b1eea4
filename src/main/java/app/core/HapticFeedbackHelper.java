package app.core;

import android.content.Context;

/**
 * The launcher's haptic feedback helper, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class HapticFeedbackHelper {
    public final Context context;

    public HapticFeedbackHelper(Context context) {
        this.context = context;
    }
}
