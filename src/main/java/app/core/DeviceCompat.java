package app.core;

import android.os.Build;

/**
 * What the device's Android version allows the launcher to offer.
 */
public final class DeviceCompat {
    private DeviceCompat() {
    }

    /**
     * Whether tinting to the wallpaper is unavailable: it needs the wallpaper's colours, which
     * Android reports from 8.1 (API 27) on.
     */
    public static boolean isTintRestricted() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1;
    }
}
