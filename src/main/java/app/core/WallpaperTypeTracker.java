package app.core;

import android.content.SharedPreferences;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Keeps the analytics user property "WallpaperType" up to date when the wallpaper changes
 * (ThemeFileReader 28): sent only when the type changed, and forgotten while analytics are off.
 */
public final class WallpaperTypeTracker {
    /** The delegated property the last type sent is stored through. */
    public static final KProperty[] PROPERTIES = {
        Reflection.mutableProperty1(new MutablePropertyReference1Impl(WallpaperTypeTracker.class, "lastWallpaperType",
                "getLastWallpaperType()Ljava/lang/String;", 0))
    };

    /** The wallpaper type last sent. */
    public final StringPreference typePreference;
    /** The app settings (an {@link AppSettings}), which tell whether analytics are on. */
    public final Object settings;
    /** Where the user property goes (an {@link AnalyticsClient}). */
    public final Object analytics;

    public WallpaperTypeTracker(SharedPreferences preferences, Object settings, Object analytics) {
        this.typePreference = new StringPreference(preferences, "dralalio.launcher.key.LAST_WALLPAPER_TYPE", null, 3);
        this.settings = settings;
        this.analytics = analytics;
    }
}
