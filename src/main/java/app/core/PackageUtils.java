package app.core;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/** Package manager lookups that answer null instead of throwing for what is not installed. */
public final class PackageUtils {
    private PackageUtils() {
    }

    /** The installed package's info, or null when no package has that name. */
    public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The activity the intent would open, or null when none handles it. With defaultOnly, only
     * activities in the DEFAULT category count.
     */
    public static ResolveInfo resolveActivity(PackageManager packageManager, Intent intent, boolean defaultOnly) {
        return packageManager.resolveActivity(intent, defaultOnly ? PackageManager.MATCH_DEFAULT_ONLY : 0);
    }

    /** The given package names as a read-only set. */
    public static java.util.Set<String> ofPackages(String[] packageNames) {
        return kotlin.collections.SetsKt.setOf(packageNames);
    }
}
