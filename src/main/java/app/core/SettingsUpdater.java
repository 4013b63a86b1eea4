package app.core;

/**
 * Brings a settings screen's shown values up to date after a setting changed.
 */
public interface SettingsUpdater {
    void update();
}
