package app.core;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;

import java.util.List;

/**
 * The list of installed apps, bound in the app module (ActionDispatcher4 case 20: one instance shared by the whole app)
 * and built from the application context.
 */
public final class AppRepository {
    public final Context context;

    public AppRepository(Context context) {
        this.context = context;
    }

    /**
     * The app of that package and user: its first launcher activity, or null when the package has
     * none for the user (not installed, or nothing to launch).
     */
    public AppEntry find(AppKey key) {
        List<LauncherActivityInfo> activities = context.getSystemService(LauncherApps.class).getActivityList(key.packageName, key.user);
        if (activities.isEmpty()) {
            return null;
        }
        LauncherActivityInfo activity = activities.get(0);
        return new AppEntry(activity.getComponentName(), key.user, activity.getLabel());
    }
}
