package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The launcher's context, one of the types the dependency graph hands out: the application
 * context, its package manager, and the lookup of installed icon packs ({@link #getLoader}).
 */
public interface LauncherContext {
    Context getAppContext();

    PackageManager getPackageManager();

    PackageContext getLoader();
}
