package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.UserHandle;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * An installed app as the launcher lists it: the activity it starts ({@code iconKey}, the
 * component its icon is kept by), the user profile it runs in and its label.
 */
public class AppEntry extends ShortcutInfo3 {
    public final ComponentName iconKey;
    public final CharSequence label;

    public AppEntry(ComponentName component, UserHandle user, CharSequence label) {
        super(component.getPackageName(), user);
        this.iconKey = component;
        this.label = label;
    }

    /**
     * The activity's icon at the screen's density, as the system draws it for launchers; null when
     * the app no longer has the activity. Returns at once.
     */
    @Override
    public Object loadIcon(Context context, Continuation<?> completion) {
        List<LauncherActivityInfo> activities = context.getSystemService(LauncherApps.class).getActivityList(packageName, itemUser);
        int density = context.getResources().getDisplayMetrics().densityDpi;
        for (LauncherActivityInfo activity : activities) {
            if (activity.getComponentName().equals(iconKey)) {
                return activity.getIcon(density);
            }
        }
        return null;
    }
}
