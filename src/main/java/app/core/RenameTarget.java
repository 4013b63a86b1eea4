package app.core;

import android.content.SharedPreferences;

/**
 * An item the user renames ({@link #item}, a {@link LauncherItem}): the new name is kept in the
 * launcher's preferences under the item's key and shown as the item's label; {@link #renaming} is
 * on while the rename dialog is open.
 */
public final class RenameTarget {
    public static final String KEY_PREFIX = "dralalio.launcher.key.CUSTOM_LABEL.";

    public final Object item;
    public final SharedPreferences prefs;
    public volatile boolean renaming;

    public RenameTarget(Object item, SharedPreferences prefs) {
        this.item = item;
        this.prefs = prefs;
    }

    /** The key the item's name is kept under: its package and user, and for an app its activity. */
    public String key() {
        if (item instanceof AppEntry) {
            AppEntry app = (AppEntry) item;
            return KEY_PREFIX + app.iconKey.flattenToString() + '#' + app.itemUser.hashCode();
        }
        if (item instanceof ShortcutItem) {
            ShortcutItem shortcut = (ShortcutItem) item;
            return KEY_PREFIX + shortcut.packageName + '/' + shortcut.id + '#' + shortcut.itemUser.hashCode();
        }
        return KEY_PREFIX + System.identityHashCode(item);
    }

    /** Gives the item the new name and keeps it. */
    public void rename(CharSequence name) {
        ((LauncherItem) item).label = name;
        prefs.edit().putString(key(), name.toString()).apply();
    }
}
