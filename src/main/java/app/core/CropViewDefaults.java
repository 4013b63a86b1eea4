package app.core;

/** The companion of the wallpaper crop view (its constants live on the view itself). */
public final class CropViewDefaults {
}
