package app.core;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;

/** The installed apps as the system's LauncherApps lists them: a source the app list is synced from. */
public final class AppResources extends AppSource {
    public final Context context;

    public AppResources(Context context) {
        super(false);
        this.context = context;
    }

    /**
     * The launcher activities of a user profile: of one package, or of every package when
     * packageName is null; each with its package's info. Bit 4 of mask puts packageName back to
     * null; filter is not used.
     */
    public static List getActivities$default(AppResources resources, Context context, String packageName, UserHandle user,
            Object filter, int mask) {
        String wanted = (mask & 4) != 0 ? null : packageName;
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        PackageManager packageManager = context.getPackageManager();
        ArrayList<ActivityEntry> entries = new ArrayList<>();
        for (LauncherActivityInfo info : launcherApps.getActivityList(wanted, user)) {
            PackageInfo packageInfo;
            try {
                packageInfo = packageManager.getPackageInfo(info.getComponentName().getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                packageInfo = null;
            }
            entries.add(new ActivityEntry(info, packageInfo));
        }
        return entries;
    }
}
