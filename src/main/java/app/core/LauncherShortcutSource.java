package app.core;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;

import java.util.Collections;
import java.util.List;

/** The shortcuts the installed apps publish, read through LauncherApps. */
public class LauncherShortcutSource extends ShortcutSource {
    public final LauncherApps launcherApps;

    public LauncherShortcutSource(Context context) {
        this.launcherApps = context.getSystemService(LauncherApps.class);
    }

    /**
     * The shortcut the app publishes now for item (pinned, dynamic or manifest), or null when it
     * publishes it no more or the launcher may not read shortcuts.
     */
    public ShortcutInfo resolve(ShortcutItem item) {
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery()
                .setPackage(item.packageName)
                .setShortcutIds(Collections.singletonList(item.id))
                .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                        | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST
                        | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
        List<ShortcutInfo> shortcuts;
        try {
            shortcuts = launcherApps.getShortcuts(query, item.itemUser);
        } catch (SecurityException | IllegalStateException e) {
            return null;
        }
        return shortcuts == null || shortcuts.isEmpty() ? null : shortcuts.get(0);
    }
}
