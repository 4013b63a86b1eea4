package app.core;

import android.content.Context;

/**
 * Crash reporting's start-up state: the application context it runs in.
 */
public final class CrashInitializer {
    public final Context context;

    public CrashInitializer(Context context) {
        this.context = context;
    }

    /** Throws when crash reporting was set up without a context. */
    public void ensureInitialized() {
        if (context == null) {
            throw new IllegalStateException("Crash reporting is not initialized");
        }
    }
}
