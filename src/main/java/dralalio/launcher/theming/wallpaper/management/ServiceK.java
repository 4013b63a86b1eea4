package dralalio.launcher.theming.wallpaper.management;

/**
 * A service of the wallpaper module (app.core.WorkDatabaseQueries 3): one instance for the
 * application. No code in the launcher calls a member of it.
 */
public final class ServiceK {
}
