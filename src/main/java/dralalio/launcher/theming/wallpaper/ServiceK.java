package dralalio.launcher.theming.wallpaper;

/**
 * A service of the wallpaper module (app.core.WorkDatabaseQueries 3): one instance for the
 * application. No code in the launcher calls a member of it.
 */
public final class ServiceK {
}
