package app.core;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.os.UserHandle;

/** The rules of the app list's rows; the same check as {@link UpdateChecker#canUpdate}. */
public final class AppRules {
    private AppRules() {
    }

    /** Whether the stored row must be written again for its activity. */
    public static boolean isStale(LauncherActivityInfo activity, AppEntity row, PackageInfo packageInfo, UserHandle user,
            Object profiles, long since, boolean checkLabel) {
        return UpdateChecker.canUpdate(activity, row, packageInfo, user, profiles, since, checkLabel);
    }
}
