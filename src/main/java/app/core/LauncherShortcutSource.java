package app.core;

import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Reads the shortcuts apps publish through the launcher's LauncherApps callback ({@link ShortcutCallback}). */
public final class LauncherShortcutSource implements ShortcutSource {
    public final ShortcutCallback callback;
    public final LauncherApps launcherApps;

    public LauncherShortcutSource(ShortcutCallback callback) {
        this.callback = callback;
        this.launcherApps = callback.launcherApps;
    }

    @Override
    public boolean hasShortcutHostPermission() {
        return callback.hasHostPermission();
    }

    /**
     * The pinned, dynamic and manifest shortcuts {@code packageName} publishes for {@code user}
     * (those with {@code ids} only, when given), as {@link ShortcutCallback#queryShortcuts} reads
     * them through {@code source}'s callback (its query flags, apiLevel); {@code defaults} is the
     * callers' mask.
     */
    public static Collection<ShortcutWrapper> queryShortcuts(LauncherShortcutSource source, LauncherApps launcherApps,
            String packageName, UserHandle user, List<String> ids, int defaults) {
        return ShortcutCallback.queryShortcuts(source.callback, source.callback.apiLevel, packageName, user, ids, defaults);
    }

    /**
     * The shortcut the app publishes now for item (pinned, dynamic or manifest), or null when it
     * publishes it no more or the launcher may not read shortcuts.
     */
    public ShortcutInfo resolve(ShortcutItem item) {
        List<ShortcutWrapper> shortcuts = ShortcutCallback.queryShortcuts(callback, callback.apiLevel, item.packageName,
                item.itemUser, Collections.singletonList(item.id), 0);
        return shortcuts.isEmpty() ? null : shortcuts.get(0).info;
    }
}
