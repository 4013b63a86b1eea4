package app.core;

/**
 * A change handed to an Updater.
 */
public interface Update {
}
