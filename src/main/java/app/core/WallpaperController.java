package app.core;

import android.content.Context;

/**
 * Controls the home screen wallpaper, bound in the app module (ActionDispatcher4 case 20: one instance shared by the whole app)
 * and built from the application context.
 */
public final class WallpaperController {
    public final Context context;

    public WallpaperController(Context context) {
        this.context = context;
    }
}
