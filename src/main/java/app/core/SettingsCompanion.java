package app.core;

/** What starts SettingsActivity (SettingsActivity.Companion). */
public final class SettingsCompanion {
    /** Opens the settings from the view (growing out of it); page is the page to open, null the first. */
    public void start(android.content.Context context, android.view.View view, Object page) {
        android.content.Intent intent = new android.content.Intent(context, dralalio.launcher.settings.SettingsActivity.class);
        ActivityOpener.start(intent, context, view);
    }
}
