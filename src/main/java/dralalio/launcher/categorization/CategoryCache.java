package dralalio.launcher.categorization;

import android.content.Context;

/**
 * Cache of the app categories already worked out; bound once for the whole app (LauncherTask case 25).
 */
public final class CategoryCache {
    public final Context context;

    public CategoryCache(Context context) {
        this.context = context;
    }
}
