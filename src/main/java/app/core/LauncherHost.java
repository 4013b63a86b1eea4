package app.core;

/**
 * The launcher's home screen host, one of the types the dependency graph hands out: the screen
 * menus such as the hidden-apps menu open over.
 */
public interface LauncherHost {
}
