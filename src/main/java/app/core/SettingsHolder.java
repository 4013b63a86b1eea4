package app.core;

/**
 * What the settings and the home screen's rows share: the user's status ({@link #fullFeatures},
 * true while the user has Pro, which the Pro features need), {@code userBinder} (a
 * {@link UserBinder}, which remembers the app opened last), and whether the settings were shown.
 */
public final class SettingsHolder {
    public static final Companion Companion = new Companion();

    /** Companion of {@link SettingsHolder} (its statics live on the class itself). */
    public static final class Companion {
    }

    public final boolean fullFeatures;
    public final Object userBinder;
    /** Set when the settings screen is opened from the home screen. */
    public boolean shown;

    public SettingsHolder(boolean fullFeatures) {
        this.fullFeatures = fullFeatures;
        this.userBinder = null;
    }

    public SettingsHolder(Object userBinder) {
        this.fullFeatures = false;
        this.userBinder = userBinder;
    }
}
