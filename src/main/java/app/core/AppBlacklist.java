package app.core;

/**
 * The apps the user keeps out of the app list's suggestions.
 */
public interface AppBlacklist {
    void add(ListItem item);
}
