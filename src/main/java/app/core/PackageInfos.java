package app.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Package infos, the same as {@link PackageLookup#find}. */
public final class PackageInfos {
    private PackageInfos() {
    }

    /** The installed package's info, or null when it is not installed. */
    public static PackageInfo getInfo(PackageManager pm, String packageName) {
        return PackageLookup.find(pm, packageName);
    }
}
