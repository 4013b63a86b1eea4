package app.core;

/**
 * The user's status as the settings screens read it: {@link #fullFeatures} is true while the user
 * has Pro, which the Pro features need.
 */
public final class SettingsHolder {
    public final boolean fullFeatures;

    public SettingsHolder(boolean fullFeatures) {
        this.fullFeatures = fullFeatures;
    }
}
