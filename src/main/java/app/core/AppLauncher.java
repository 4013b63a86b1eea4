package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.UserHandle;

/** Opens apps' pages the launcher links to, through LauncherApps. */
public final class AppLauncher {
    public final Context context;

    public AppLauncher(Context context) {
        this.context = context;
    }

    /** Opens the system's details page of the app's activity, growing from bounds. */
    public void openDetails(ComponentName component, UserHandle user, Rect bounds, Bundle options) {
        context.getSystemService(LauncherApps.class).startAppDetailsActivity(component, user, bounds, options);
    }
}
