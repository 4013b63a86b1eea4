package app.core;

import android.os.Build;

/** The device's API level (Build.VERSION.SDK_INT), read once when this class is first loaded. */
public final class SdkLevel {
    public static final int version = Build.VERSION.SDK_INT;

    private SdkLevel() {
    }
}
