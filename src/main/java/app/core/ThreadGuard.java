package app.core;

import android.os.Looper;
import android.util.Log;

/** Checks which thread code runs on. */
public final class ThreadGuard {
    private ThreadGuard() {
    }

    /**
     * Notes (in the log) a wait for background work that happens on the main thread, where it
     * holds up the UI; the caller goes on either way.
     */
    public static void verify() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.w("ThreadGuard", "Waiting for background work on the main thread");
        }
    }
}
