package app.core;

/** The settings graph's detail screen (a settings page). */
public final class SettingsDetailRoute {
    public static final SettingsDetailRoute INSTANCE = new SettingsDetailRoute();

    public final String path = "settings/detail";

    private SettingsDetailRoute() {
    }

    @Override
    public String toString() {
        return path;
    }
}
