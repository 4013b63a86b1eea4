package app.core;

import android.util.Log;

/**
 * The launcher's logger, one of the types the dependency graph hands out: writes to the Android
 * log under its tag.
 */
public class AppLogger {
    public final String tag;

    public AppLogger(String tag) {
        this.tag = tag;
    }

    public void warn(String message) {
        android.util.Log.w(tag, message);
    }

    public void debug(String message) {
        Log.d(tag, message);
    }
}
