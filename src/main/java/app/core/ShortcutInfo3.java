package app.core;

import android.os.UserHandle;

/**
 * An item of the launcher's lists (an app or a shortcut): the package it belongs to and the user
 * profile it lives in. {@link ShortcutItem} is the shortcut kind, {@link AppEntry} the app kind.
 */
public abstract class ShortcutInfo3 extends LauncherItem {
    public final String packageName;
    public final UserHandle itemUser;

    protected ShortcutInfo3(String packageName, UserHandle user) {
        this.packageName = packageName;
        this.itemUser = user;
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
