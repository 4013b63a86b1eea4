package app.core;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.UserHandle;
import android.os.UserManager;

import dralalio.launcher.savesystem.Database;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The list of installed apps, bound in the app module (ActionDispatcher4 case 20: one instance shared by the whole app)
 * and built from the application context. Its rows live in the App table of {@link #database}.
 */
public final class AppRepository implements AppProvider {
    public final Context context;
    /** The launcher database whose App table holds one row per launcher activity and user. */
    public final Database database;
    /** Runs the repository's table updates off the main thread. */
    public final DefaultTaskRunner taskRunner = new DefaultTaskRunner();

    /** Hands out {@link #database}. */
    public final DatabaseProvider databaseProvider;
    /** The user profile the launcher runs in. */
    public final UserProfileInfo profile;

    public AppRepository(Context context, Database database) {
        this.context = context;
        this.database = database;
        this.databaseProvider = () -> database;
        UserHandle user = android.os.Process.myUserHandle();
        this.profile = new UserProfileInfo(context.getSystemService(UserManager.class).getSerialNumberForUser(user), user);
    }

    /**
     * The app of an App row: its activity in the row's user profile, labelled with the row's label
     * (withLabel) or its package name.
     */
    public AppEntry createItem(AppEntity row, boolean withLabel) {
        UserHandle user = context.getSystemService(UserManager.class).getUserForSerialNumber(row.user);
        CharSequence label = withLabel && row.label != null ? row.label : row.packageName;
        return new AppEntry(new android.content.ComponentName(row.packageName, row.className), user, label);
    }

    /** The icon holders of the apps the launcher holds (its item store, shortcuts left out). */
    @Override
    public java.util.ArrayList getItems() {
        java.util.ArrayList apps = new java.util.ArrayList();
        for (Object item : database.itemStore().getItems()) {
            if (!(item instanceof AppShortcut)) {
                apps.add(item);
            }
        }
        return apps;
    }

    /** The icon holders of the app shortcuts the launcher holds. */
    @Override
    public java.util.ArrayList getExtraItems() {
        java.util.ArrayList shortcuts = new java.util.ArrayList();
        for (Object item : database.itemStore().getItems()) {
            if (item instanceof AppShortcut) {
                shortcuts.add(item);
            }
        }
        return shortcuts;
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

    /**
     * Brings the App table in line with the launcher activities now, on the calling thread
     * ({@link AppEnv#sync}, see {@link #refresh}), and gives the rows by {@link #rowKey}.
     */
    public java.util.Map<String, AppEntity> syncRows(boolean force) {
        PackageChanges changes = PackageChanges.of(context);
        RowDao dao = database.rowDao();
        android.content.SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // One sync or package update at a time (ActionDispatcher's lock): the updater's maps are its
        // own, and the drawer's load, the start's refresh and package changes may sync at once.
        synchronized (changes.getDispatcher()) {
            new AppEnv(context, prefs, dao, changes.getCallback(), changes.getCallback().userSource).sync(force, key -> {
                changes.getAliases().updatePackage(key);
                return Unit.INSTANCE;
            });
        }
        java.util.Map<String, AppEntity> rows = new java.util.HashMap<>();
        for (AppEntity row : dao.loadAll()) {
            rows.put(rowKey(row.packageName, row.className, row.user), row);
        }
        return rows;
    }

    /** The key of the App row of an activity of the user with this serial number. */
    public static String rowKey(String packageName, String className, long serial) {
        return packageName + "/" + className + "/" + serial;
    }

    /** Those told when App rows were changed by the user (hidden, shown again, renamed). */
    private static final java.util.List<Runnable> rowListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static void addRowListener(Runnable listener) {
        rowListeners.add(listener);
    }

    public static void removeRowListener(Runnable listener) {
        rowListeners.remove(listener);
    }

    /** Tells the listeners, on the main thread, that App rows were changed. */
    public static void notifyRowsChanged() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            for (Runnable listener : rowListeners) {
                listener.run();
            }
        });
    }
}
