package app.core;

import dralalio.launcher.settings.SettingsActivity;

/**
 * The app info section of the Advanced settings: it keeps the screen it was last prepared for
 * (the activity and the builder of its entries), so the section can be shown there again.
 */
public final class AppInfoSection {
    public final PrefsContext context;
    public SettingsActivity activity;
    public PrefScreenBuilder builder;

    public AppInfoSection(PrefsContext context) {
        this.context = context;
    }

    /** Called once every entry of the screen is added, before the screen is built. */
    public void prepareUpdate(SettingsActivity activity, PrefScreenBuilder builder) {
        this.activity = activity;
        this.builder = builder;
    }
}
