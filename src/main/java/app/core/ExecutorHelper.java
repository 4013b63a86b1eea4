package app.core;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Small platform helpers.
 */
public final class ExecutorHelper {
    private ExecutorHelper() {
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this app. */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
