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

    /**
     * Opens the system's details page of the app's activity, growing from bounds: for the
     * launcher's own user the settings' page of its package, for another profile through
     * LauncherApps (which opens it in that profile).
     */
    public void openDetails(ComponentName component, UserHandle user, Rect bounds, Bundle options) {
        if (!user.equals(android.os.Process.myUserHandle())) {
            context.getSystemService(LauncherApps.class).startAppDetailsActivity(component, user, bounds, options);
            return;
        }
        android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", component.getPackageName(), null));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setSourceBounds(bounds);
        context.startActivity(intent, options);
    }
}
