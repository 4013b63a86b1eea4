package app.core;

/** The route of the settings graph. */
public final class SettingsRoute {
    public static final SettingsRoute INSTANCE = new SettingsRoute();

    public final String path = "settings";

    private SettingsRoute() {
    }

    @Override
    public String toString() {
        return path;
    }
}
