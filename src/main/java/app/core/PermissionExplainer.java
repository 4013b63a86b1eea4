package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

/** Says what a permission lets the launcher do, in the system's own words for it. */
public final class PermissionExplainer {
    public final Context context;

    public PermissionExplainer(Context context) {
        this.context = context;
    }

    /** The system's description of the permission, or its name when the system has none. */
    public CharSequence explain(String permission) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PermissionInfo info = packageManager.getPermissionInfo(permission, 0);
            CharSequence description = info.loadDescription(packageManager);
            return description != null ? description : info.loadLabel(packageManager);
        } catch (PackageManager.NameNotFoundException e) {
            return permission;
        }
    }
}
