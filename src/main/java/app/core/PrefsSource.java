package app.core;

/**
 * Holds the notification settings model the settings screens and their dialogs share.
 */
public class PrefsSource {
    public final NotificationSettingsModel prefsValue;

    public PrefsSource(NotificationSettingsModel prefsValue) {
        this.prefsValue = prefsValue;
    }
}
