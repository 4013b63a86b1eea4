package app.core;

import android.content.Context;

/**
 * The launcher's review prompt settings, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class ReviewPromptSettings {
    public final Context context;

    public ReviewPromptSettings(Context context) {
        this.context = context;
    }
}
