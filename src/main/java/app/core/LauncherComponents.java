package app.core;

import android.content.ComponentName;

/** The launcher's own components. */
public final class LauncherComponents {
    private LauncherComponents() {
    }

    /** The launcher's home screen, the activity it lists itself with. */
    public static final ComponentName mainComponent =
            new ComponentName("dralalio.launcher", "dralalio.launcher.ui.HomeActivity");
}
