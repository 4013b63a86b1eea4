package app.core;

/**
 * A service of the wallpaper module (WorkDatabaseQueries 3): one instance for the application.
 * No code in the launcher calls a member of it.
 */
public final class ServiceL {
}
