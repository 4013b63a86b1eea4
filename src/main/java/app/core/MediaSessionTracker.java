package app.core;

import android.content.Context;

/**
 * The launcher's media session tracker, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class MediaSessionTracker {
    public final Context context;

    public MediaSessionTracker(Context context) {
        this.context = context;
    }
}
