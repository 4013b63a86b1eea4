package app.core;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.UserHandle;
import android.os.UserManager;

import dralalio.launcher.savesystem.Database;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The list of installed apps, bound in the app module (ActionDispatcher4 case 20: one instance shared by the whole app)
 * and built from the application context. Its rows live in the App table of {@link #database}.
 */
public final class AppRepository {
    public final Context context;
    /** The launcher database whose App table holds one row per launcher activity and user. */
    public final Database database;
    /** Runs the repository's table updates off the main thread. */
    public final DefaultTaskRunner taskRunner = new DefaultTaskRunner();

    public AppRepository(Context context, Database database) {
        this.context = context;
        this.database = database;
    }

    /**
     * The app of that package and user: its first launcher activity, or null when the package has
     * none for the user (not installed, or nothing to launch).
     */
    public AppEntry find(AppKey key) {
        List<LauncherActivityInfo> activities = context.getSystemService(LauncherApps.class).getActivityList(key.packageName, key.user);
        if (activities.isEmpty()) {
            return null;
        }
        LauncherActivityInfo activity = activities.get(0);
        return new AppEntry(activity.getComponentName(), key.user, activity.getLabel());
    }

    /**
     * Brings the App table in line with the launcher activities of every user profile, off the
     * main thread: a new activity gets a row, a row whose activity is gone is deleted. With
     * {@code force} the labels of the rows that stay are read again too.
     */
    public Object refresh(boolean force, Continuation<?> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, inner) -> {
            syncRows(force);
            return Unit.INSTANCE;
        }, (Continuation) continuation);
    }

    private void syncRows(boolean force) {
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        UserManager userManager = context.getSystemService(UserManager.class);
        RowDao dao = database.rowDao();
        Set<String> present = new HashSet<>();
        for (UserHandle user : launcherApps.getProfiles()) {
            long serial = userManager.getSerialNumberForUser(user);
            for (LauncherActivityInfo info : launcherApps.getActivityList(null, user)) {
                String packageName = info.getComponentName().getPackageName();
                String className = info.getComponentName().getClassName();
                present.add(packageName + "/" + className + "/" + serial);
                AppEntity row = dao.find(packageName, className, serial);
                if (row == null) {
                    long now = System.currentTimeMillis();
                    // No icon is cached yet: the column takes no null, so the row starts with an empty one.
                    row = new AppEntity(0, packageName, className, serial, 0, 0L, info.getFirstInstallTime(), now, now, 0, 0L, null, new byte[0]);
                    row.label = String.valueOf(info.getLabel());
                    dao.insert(row);
                } else if (force) {
                    row.label = String.valueOf(info.getLabel());
                    dao.insert(row);
                }
            }
        }
        for (AppEntity row : dao.loadAll()) {
            if (!present.contains(row.packageName + "/" + row.className + "/" + row.user)) {
                dao.delete(row.id);
            }
        }
    }
}
