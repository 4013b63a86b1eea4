package app.core;

/**
 * Builder of the {@link LauncherPrefs} message.
 */
public final class LauncherPrefsBuilder extends DefaultWrapper {
    public LauncherPrefsBuilder(LauncherPrefs defaultInstance) {
        super(defaultInstance);
    }
}
