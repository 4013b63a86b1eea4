package app.core;

import android.content.Context;

/**
 * The launcher's usage stats reader, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class UsageStatsReader {
    public final Context context;

    public UsageStatsReader(Context context) {
        this.context = context;
    }
}
