package app.core;

/**
 * A service of the wallpaper module (WorkDatabaseQueries 3), bound to {@link ServiceE}. No code
 * in the launcher calls a member of it.
 */
public interface ServiceF {
}
