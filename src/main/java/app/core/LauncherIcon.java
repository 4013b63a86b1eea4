package app.core;

/** Where the theme's app icons come from: the system, an icon pack app, or an icon pack. */
public abstract class LauncherIcon {
}
