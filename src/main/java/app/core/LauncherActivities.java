package app.core;

import android.content.pm.LauncherActivityInfo;
import android.os.UserHandle;

import java.util.List;
import java.util.Set;

/**
 * The launcher activities of every user profile, and the profiles whose activities could not be
 * read ({@link #users}: their stored apps are left as they are).
 */
public final class LauncherActivities {
    public final List<LauncherActivityInfo> activities;
    public final Set<UserHandle> users;

    public LauncherActivities(List<LauncherActivityInfo> activities, Set<UserHandle> users) {
        this.activities = activities;
        this.users = users;
    }
}
