package app.core;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Reads the shortcuts apps publish through the system's LauncherApps service. */
public final class LauncherShortcutSource implements ShortcutSource {
    public final Context context;
    public final LauncherApps launcherApps;

    public LauncherShortcutSource(Context context) {
        this.context = context;
        this.launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
    }

    @Override
    public boolean hasShortcutHostPermission() {
        try {
            return launcherApps.hasShortcutHostPermission();
        } catch (IllegalStateException | SecurityException e) {
            return false;
        }
    }

    /**
     * The pinned, dynamic and manifest shortcuts {@code packageName} publishes for {@code user}
     * (those with {@code ids} only, when given); none when they can't be read. {@code defaults} is
     * the callers' mask.
     */
    public static Collection<ShortcutInfoWrapper> queryShortcuts(LauncherShortcutSource source, LauncherApps launcherApps,
            String packageName, UserHandle user, List<String> ids, int defaults) {
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery()
                .setPackage(packageName)
                .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST
                        | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
        if (ids != null) {
            query.setShortcutIds(ids);
        }
        List<ShortcutInfo> shortcuts;
        try {
            shortcuts = launcherApps.getShortcuts(query, user);
        } catch (IllegalStateException | SecurityException e) {
            shortcuts = null;
        }
        ArrayList<ShortcutInfoWrapper> result = new ArrayList<>();
        if (shortcuts != null) {
            long serial = ((UserManager) source.context.getSystemService(Context.USER_SERVICE)).getSerialNumberForUser(user);
            for (ShortcutInfo shortcut : shortcuts) {
                result.add(new PublishedShortcut(shortcut, serial));
            }
        }
        return result;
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
