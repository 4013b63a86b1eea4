package android.app.wallpaper;

/**
 * An empty stand-in for the platform's WallpaperDescription (API 36), which Robolectric's
 * WallpaperManager shadow names; its android-all jar for SDK 35 has no such class.
 */
public final class WallpaperDescription {
}
