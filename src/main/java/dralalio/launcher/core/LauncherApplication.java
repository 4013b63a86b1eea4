package dralalio.launcher.core;

import android.app.Application;

import app.core.LauncherApplicationCompanion;

/**
 * The launcher's application: builds the dependency graph when the process starts.
 */
public final class LauncherApplication extends Application {
    public static final LauncherApplicationCompanion Companion = new LauncherApplicationCompanion();

    @Override
    public void onCreate() {
        super.onCreate();
        LauncherApplicationCompanion.initialize(this);
    }
}
