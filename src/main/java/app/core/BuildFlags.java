package app.core;

import android.os.Build;

/** Behaviours that depend on the Android version the launcher runs on. */
public final class BuildFlags {
    /**
     * Before Android 8 a list set up again keeps a stale scroll position, so screens scroll it back
     * to the start themselves.
     */
    public static final boolean useLayoutWorkaround = Build.VERSION.SDK_INT < Build.VERSION_CODES.O;

    private BuildFlags() {
    }
}
