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
    /** Whether the app is hidden from the app list. */
    public boolean hidden;

    /** Apps by label, ignoring case and accents as the user's language sorts them. */
    public static final java.util.Comparator<AppEntry> DEFAULT_ORDER = new java.util.Comparator<AppEntry>() {
        private final java.text.Collator collator = java.text.Collator.getInstance();

        @Override
        public int compare(AppEntry first, AppEntry second) {
            return collator.compare(first.label.toString(), second.label.toString());
        }
    };

    public AppEntry(ComponentName component, UserHandle user, CharSequence label) {
        super(component.getPackageName(), user);
        this.iconKey = component;
        this.label = label;
        this.title = label;
    }

    /**
     * Whether a rename may offer the keyboard's suggestions: an app's name is a word the keyboard
     * may know, unless the app is hidden (its name is then kept out of the keyboard's memory).
     */
    public boolean allowsSuggestions() {
        return !hidden;
    }

    /** The activity the app starts. */
    public ComponentName getComponentKey() {
        return iconKey;
    }

    /** The category the app is listed under: the app list as a whole. */
    public AppCategory getCategory() {
        return AllAppsCategory.INSTANCE;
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
