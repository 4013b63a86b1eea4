package app.core;

import java.util.List;

/**
 * A shortcut's place in the app list: the app-list entries that list it (empty when none does).
 */
public final class AppListEntry {
    public final ShortcutInfo3 item;
    public final List<ShortcutInfo3> entries;

    public AppListEntry(ShortcutInfo3 item, List<ShortcutInfo3> entries) {
        this.item = item;
        this.entries = entries;
    }
}
