/*
 * Unpins disabled shortcuts for a set of packages in the background. The constructor starts the
 * work right away: a job launched on the executor with the IO dispatcher walks the package keys.
 * For each key whose user serial still maps to a profile, repin queries that package's pinned
 * shortcuts and pins again only the enabled ones.
 */
package app.core;

import android.content.Context;
import android.content.pm.LauncherApps;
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
        ShortcutCallback callback = PackageChanges.of(context).getCallback();
        // The launched job is stored in job, and its block returns Unit once every key has been
        // visited.
        this.job = BuildersKt.launch(executor, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            for (Object item : keys) {
                PackageKey key = (PackageKey) item;
                // A serial with no current user profile gives null, and that key is skipped.
                UserHandle user = profileSource.getUserHandle(key.userSerial);
                if (user != null) {
                    repin(callback, key.packageName, user);
                }
            }
            return Unit.INSTANCE;
        });
    }

    private static void repin(ShortcutCallback callback, String packageName, UserHandle user) {
        LauncherApps launcherApps = callback.launcherApps;
        try {
            List<ShortcutWrapper> pinned = ShortcutCallback.queryShortcuts(callback, LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED,
                    packageName, user, null, 0);
            // With no pinned shortcuts there is nothing to narrow, so the package is left as it
            // is.
            if (pinned.isEmpty()) {
                return;
            }
            List<String> enabled = new ArrayList<>();
            for (ShortcutWrapper shortcut : pinned) {
                if (shortcut.info.isEnabled()) {
                    enabled.add(shortcut.info.getId());
                }
            }
            // pinShortcuts replaces the package's whole pinned set with the given ids, so it is
            // called only when some are disabled. For example, 3 pinned with 1 disabled pins the 2
            // enabled ids and unpins the third.
            if (enabled.size() != pinned.size()) {
                launcherApps.pinShortcuts(packageName, enabled, user);
            }
        } catch (SecurityException | IllegalStateException e) {
            // Either exception, from the query or from the pin, is reported with the package name
            // and ends work on this package only. The loop goes on to the next key.
            ErrorLogger.report(e, "Failed to refresh pinned shortcuts of " + packageName);
        }
    }
}
