package app.core;

import android.os.UserHandle;

/**
 * An item of the launcher's lists (an app or a shortcut): the package it belongs to and the user
 * profile it lives in. {@link ShortcutItem} is the shortcut kind, {@link AppEntry} the app kind.
 */
public abstract class ShortcutInfo3 extends LauncherItem {
    public final String packageName;
    public final UserHandle itemUser;
    /** The item's package and user profile. */
    public final UserRef ref;
    /** The system's page of app usage access (made on first use). */
    public final LazyValue usageStatsIntent =
            ActionRunner.lazy(1, () -> new android.content.Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS));

    protected ShortcutInfo3(String packageName, UserHandle user) {
        this.packageName = packageName;
        this.itemUser = user;
        this.ref = new UserRef(packageName, user);
        this.identifier = packageName;
    }

    /**
     * Opens the system's page of the item's app, growing from bounds: an app through LauncherApps
     * (in its own profile), other items by their package.
     */
    public void openAppInfo(AppLauncher launcher, android.graphics.Rect bounds, android.os.Bundle options) {
        if (this instanceof AppEntry) {
            launcher.openDetails(((AppEntry) this).iconKey, itemUser, bounds, options);
            return;
        }
        android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", packageName, null));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setSourceBounds(bounds);
        launcher.context.startActivity(intent, options);
    }

    /** The text the item is shown with: its label where the kind has one, else its package. */
    public String getIdentifier() {
        if (this instanceof AppEntry && ((AppEntry) this).label != null) {
            return ((AppEntry) this).label.toString();
        }
        if (this instanceof ShortcutItem && ((ShortcutItem) this).label != null) {
            return ((ShortcutItem) this).label.toString();
        }
        return packageName;
    }

    /** Whether the item is a shortcut the user pinned (other items say no). */
    public boolean isPinned() {
        return false;
    }

    /** Whether the item lives in the private space (an app of the drawer knows; other items say no). */
    public boolean isPrivateSpace() {
        return false;
    }
}
