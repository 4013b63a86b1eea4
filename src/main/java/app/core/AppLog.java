package app.core;

import android.util.Log;

/**
 * The launcher's log: messages go to logcat under one tag.
 */
public final class AppLog {
    public static final AppLog INSTANCE = new AppLog();

    private static final String TAG = "Launcher";

    private AppLog() {
    }

    public void warn(String message) {
        Log.w(TAG, message);
    }
}
