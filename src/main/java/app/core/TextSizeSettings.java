package app.core;

import android.content.Context;

/**
 * The launcher's text size settings, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class TextSizeSettings {
    public final Context context;

    public TextSizeSettings(Context context) {
        this.context = context;
    }
}
