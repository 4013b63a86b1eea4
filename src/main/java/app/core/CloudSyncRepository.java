package app.core;

import android.content.Context;

/**
 * The launcher's cloud sync repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class CloudSyncRepository {
    public final Context context;

    public CloudSyncRepository(Context context) {
        this.context = context;
    }
}
