package dralalio.launcher.ui;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppEntity;
import app.core.AppEntry;
import app.core.DrawerAdapter;
import app.core.InitStatus;
import app.core.ItemSlot;
import app.core.ShortcutItem;
import app.core.TypeKeys;

import com.google.common.collect.Multimap;

import dralalio.launcher.savesystem.Database;

import org.koin.core.context.GlobalContext;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** What the app list and search tests share: the terms accepted, the drawer's apps, the App table, uninstalling. */
final class AppListTests {
    private AppListTests() {
    }

    static void acceptTerms(Context context) {
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", 0)).setReady(1);
    }

    /** The labels of the apps (and shortcuts) the drawer's list shows, in order. */
    static List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        for (Object item : ((DrawerAdapter) list.getAdapter()).getItems()) {
            if (item instanceof ItemSlot && (((ItemSlot) item).getId() instanceof AppEntry || ((ItemSlot) item).getId() instanceof ShortcutItem)) {
                labels.add(String.valueOf(((ItemSlot) item).getId().label));
            }
        }
        return labels;
    }

    /** The packages of the App table's rows, read off the main thread as Room wants. */
    static List<String> appRows() {
        Database database = GlobalContext.INSTANCE.get().get(TypeKeys.of(Database.class), null, null);
        try {
            List<String> packages = new ArrayList<>();
            for (AppEntity row : Executors.newSingleThreadExecutor().submit(() -> database.rowDao().getAll()).get(5, TimeUnit.SECONDS)) {
                packages.add(row.packageName);
            }
            return packages;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The App row of the package's activity, read off the main thread. */
    static AppEntity appRow(String packageName) {
        Database database = GlobalContext.INSTANCE.get().get(TypeKeys.of(Database.class), null, null);
        try {
            return Executors.newSingleThreadExecutor().submit(() -> database.rowDao().find(packageName, packageName + ".Main", 0)).get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Takes the package's activities out of LauncherApps, telling no one. */
    static void removeActivities(String packageName) {
        Multimap<?, LauncherActivityInfo> activities = ReflectionHelpers.getStaticField(ShadowLauncherApps.class, "activityList");
        activities.values().removeIf(info -> info.getComponentName().getPackageName().equals(packageName));
    }

    /** Takes the package out of the package manager and LauncherApps, as an uninstall does, and tells the callbacks. */
    static void uninstall(Context context, String packageName) {
        removeActivities(packageName);
        shadowOf(context.getPackageManager()).deletePackage(packageName);
        shadowOf(context.getSystemService(LauncherApps.class)).notifyPackageRemoved(packageName);
    }
}
