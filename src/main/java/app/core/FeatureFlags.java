package app.core;

import android.os.Build;

/**
 * Switches fixed for the process, from the platform the launcher runs on.
 */
public final class FeatureFlags {
    /** Material You: the system accent palette (android.R.color.system_accent1_*) exists from S. */
    public static final boolean dynamicColors = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    /** AppOpsManager.unsafeCheckOpNoThrow exists from Q; before it, checkOpNoThrow (added by helper di). */
    public static final boolean useUnsafeCheck = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /** RenderEffect blur (used behind the wallpaper crop view) exists from S (added by helper disp5). */
    public static final boolean useBlurBackdrop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;

    private FeatureFlags() {
    }
}
