package app.core;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;

import java.util.Locale;

/**
 * Makes the App row of a launcher activity: what the system tells of it (label, version, install
 * and update dates, whether the app sits on external storage: flag 0x2), and, for an activity
 * already stored, what the launcher keeps of the old row (id, usage, rank, categories, custom icon,
 * the other flags).
 */
public final class EntityFactory {
    /** The row flag of an app installed on external storage. */
    public static final int FLAG_EXTERNAL = 0x2;

    private final AppContext appContext;

    public EntityFactory(AppContext appContext) {
        this.appContext = appContext;
    }

    /** isNew is true for an activity that has no row yet (old is then null). */
    public AppEntity create(LauncherActivityInfo info, PackageInfo packageInfo, AppEntity old, boolean isNew) {
        ComponentName component = info.getComponentName();
        long user = ((ProfileHost) appContext.profiles).getUserSerial(info.getUser());
        long now = System.currentTimeMillis();
        ApplicationInfo application = info.getApplicationInfo();
        boolean external = application != null && (application.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0;
        int oldFlags = old != null ? old.flags : 0;
        // A row written for its activity is not disabled (AppEnv.FLAG_DISABLED) anymore.
        int flags = (oldFlags & ~FLAG_EXTERNAL & ~AppEnv.FLAG_DISABLED) | (external ? FLAG_EXTERNAL : 0);
        long versionCode = packageInfo != null ? packageInfo.getLongVersionCode() : 0L;
        AppEntity entity = new AppEntity(old != null ? old.id : 0, component.getPackageName(), component.getClassName(), user,
                flags, versionCode, info.getFirstInstallTime(), old != null ? old.addedToDbDate : now, now,
                old != null ? old.usage : 0, old != null ? old.categories : 0L, old != null ? old.customIconId : null,
                // No icon is cached yet for a new row: the column takes no null, so it starts empty.
                isNew || old == null ? new byte[0] : old.icon);
        String label = String.valueOf(info.getLabel());
        entity.label = label;
        entity.normalizedLabel = new LabelType(label.toLowerCase(Locale.ROOT));
        entity.sectionLabel = label.isEmpty() ? "#" : label.substring(0, 1).toUpperCase(Locale.getDefault());
        if (old != null) {
            entity.storeCat = old.storeCat;
            entity.rank = old.rank;
            entity.iconColor = old.iconColor;
        }
        return entity;
    }
}
