package app.core;

/**
 * The launcher's source of the launcher activities and shortcuts of every user profile, as the
 * dependency graph hands it out; {@link ShortcutCallback} is the one.
 */
public interface AppsProvider {
}
