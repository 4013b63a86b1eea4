package app.core;

import android.content.Context;

/**
 * The launcher's icon shape settings, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class IconShapeSettings {
    public final Context context;

    public IconShapeSettings(Context context) {
        this.context = context;
    }
}
