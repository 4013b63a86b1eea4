package dralalio.launcher.theming.wallpaper.management;

import android.content.Context;

import app.core.ThemeManagerHolder;

/**
 * Controls the home screen wallpaper, bound in the app module (ActionDispatcher4 case 20: one instance shared by the whole app)
 * and built from the application context.
 */
public final class WallpaperController {
    public final Context context;

    public WallpaperController(Context context) {
        this.context = context;
    }

    /** The theme manager that sets the system wallpaper and applies its colours, from the dependency graph. */
    public ThemeManagerHolder getTheming() {
        return org.koin.java.KoinJavaComponent.get(ThemeManagerHolder.class);
    }
}
