package dralalio.launcher.settings;

import android.view.ViewGroup;

import app.core.BaseLauncherActivity;
import app.core.ValueFilter;
import app.core.SettingsCompanion;

/**
 * The settings screen. {@link #Companion} holds what starts it.
 */
public class SettingsActivity extends BaseLauncherActivity {
    public static final SettingsCompanion Companion = new SettingsCompanion();

    /** Rebuilds the settings shown, so they show changed values (RouterCallbacks 20). */
    public void refreshSettings() {
        recreate();
    }

    /** The screen dialog entries shown over it belong to. */
    private static final ValueFilter SCREEN = new ValueFilter("settings");

    @Override
    public ValueFilter getCurrentScreen() {
        return SCREEN;
    }

    @Override
    public ViewGroup getContentContainer() {
        return findViewById(android.R.id.content);
    }
}
