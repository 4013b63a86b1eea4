package app.core;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * A refresh of the pinned shortcuts of some packages, started when made: on the executor, off the
 * main thread, each package keeps pinned only the shortcuts its app still enables. Without the
 * shortcut host permission nothing changes.
 */
public final class PinnedUpdate {
    public final Job job;

    public PinnedUpdate(Set keys, Context context, TaskScope executor, ProfileSource profileSource) {
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        this.job = BuildersKt.launch(executor, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            for (Object item : keys) {
                PackageKey key = (PackageKey) item;
                UserHandle user = profileSource.getUserHandle(key.userSerial);
                if (user != null) {
                    repin(launcherApps, key.packageName, user);
                }
            }
            return Unit.INSTANCE;
        });
    }

    private static void repin(LauncherApps launcherApps, String packageName, UserHandle user) {
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery();
        query.setPackage(packageName);
        query.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
        try {
            List<ShortcutInfo> pinned = launcherApps.getShortcuts(query, user);
            if (pinned == null) {
                return;
            }
            List<String> enabled = new ArrayList<>();
            for (ShortcutInfo info : pinned) {
                if (info.isEnabled()) {
                    enabled.add(info.getId());
                }
            }
            if (enabled.size() != pinned.size()) {
                launcherApps.pinShortcuts(packageName, enabled, user);
            }
        } catch (SecurityException | IllegalStateException e) {
            ErrorLogger.report(e, "Failed to refresh pinned shortcuts of " + packageName);
        }
    }
}
