package app.core;

/**
 * The apps the user hid from the app list, as the settings screens manage them.
 */
public class HiddenAppsHelper {
}
