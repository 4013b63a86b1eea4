package app.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Looks packages up in the package manager. */
public final class PackageLookup {
    private PackageLookup() {
    }

    /** The installed package's info, or null when it is not installed. */
    public static PackageInfo find(PackageManager pm, String packageName) {
        try {
            return pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The package's application info; with includeUninstalled, also of a package uninstalled with
     * its data kept.
     */
    public static ApplicationInfo applicationInfo(PackageManager pm, String packageName, boolean includeUninstalled)
            throws PackageManager.NameNotFoundException {
        return pm.getApplicationInfo(packageName, includeUninstalled ? PackageManager.MATCH_UNINSTALLED_PACKAGES : 0);
    }
}
