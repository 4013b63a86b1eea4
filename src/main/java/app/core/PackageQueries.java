package app.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/** Asks the package manager which apps handle an intent. */
public final class PackageQueries {
    private PackageQueries() {
    }

    /** The activities that can start intent, best first. Bit 2 of mask puts flags back to 0. */
    public static List<ResolveInfo> queryActivities(PackageManager packageManager, Intent intent, int mask) {
        return packageManager.queryIntentActivities(intent, 0);
    }
}
