package app.core;

import android.os.Build;

/** Platform features the launcher checks by API level. */
public final class Platform {
    /** Notification bubbles exist from Android 10 (API 29). */
    public static final boolean SUPPORTS_BUBBLES = Build.VERSION.SDK_INT >= 29;
    /** Dynamic (Material You) colours and the system accent palettes exist from Android 12 (API 31). */
    public static final boolean SUPPORTS_DYNAMIC_COLORS = Build.VERSION.SDK_INT >= 31;

    private Platform() {
    }
}
