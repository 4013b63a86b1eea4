/*
 * Gives the settings graph's main screen a fixed route path, shared through one instance.
 */
package app.core;

/** The settings graph's main screen. */
public final class SettingsMainRoute {
    public static final SettingsMainRoute INSTANCE = new SettingsMainRoute();

    public final String path = "settings/main";

    private SettingsMainRoute() {
    }

    @Override
    public String toString() {
        // Returns the path, so printing or concatenating the route yields "settings/main".
        return path;
    }
}
