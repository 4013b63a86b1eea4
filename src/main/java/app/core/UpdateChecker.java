package app.core;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.os.UserHandle;

/**
 * Whether a stored App row must be written again for its launcher activity: when the package was
 * updated or its version changed since the row was written, when the whole table was marked for an
 * update after the row was written ({@code since}), or, with {@code checkLabel}, when the
 * activity's label changed.
 */
public final class UpdateChecker {
    private UpdateChecker() {
    }

    /**
     * profiles is what the caller holds of the user profiles; a row keeps its user, so it takes no
     * part in the comparison.
     */
    public static boolean canUpdate(LauncherActivityInfo activity, AppEntity row, PackageInfo packageInfo, UserHandle user,
            Object profiles, long since, boolean checkLabel) {
        if (packageInfo.lastUpdateTime > row.lastUpdatedDate) {
            return true;
        }
        if (packageInfo.getLongVersionCode() != row.versionCode) {
            return true;
        }
        if (since > row.lastUpdatedDate) {
            return true;
        }
        return checkLabel && !String.valueOf(activity.getLabel()).equals(row.label);
    }
}
