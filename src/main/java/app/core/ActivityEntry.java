package app.core;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;

/** A launcher activity of an installed app, with its package's info (null when it cannot be read). */
public final class ActivityEntry {
    public final LauncherActivityInfo info;
    public final PackageInfo packageInfo;

    public ActivityEntry(LauncherActivityInfo info, PackageInfo packageInfo) {
        this.info = info;
        this.packageInfo = packageInfo;
    }
}
