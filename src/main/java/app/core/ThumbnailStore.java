package app.core;

import android.content.Context;

/**
 * The launcher's thumbnail store, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class ThumbnailStore {
    public final Context context;

    public ThumbnailStore(Context context) {
        this.context = context;
    }
}
