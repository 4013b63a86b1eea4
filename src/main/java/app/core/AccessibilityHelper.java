package app.core;

import android.content.Context;

/**
 * The launcher's accessibility helper, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class AccessibilityHelper {
    public final Context context;

    public AccessibilityHelper(Context context) {
        this.context = context;
    }
}
