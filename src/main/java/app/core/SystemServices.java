package app.core;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Looks up the platform's system services. */
public final class SystemServices {
    private SystemServices() {
    }

    /** The system service of that class, or null when the device has none. */
    public static <T> T getService(Context context, Class<T> type) {
        return ContextCompat.getSystemService(context, type);
    }
}
