package app.core;

import android.os.Looper;

/**
 * Checks that crash-reporting work runs off the main thread.
 */
public final class ThreadChecker {
    public static void assertBackgroundThread() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Not in background thread");
        }
    }
}
