package dralalio.launcher.settings;

import androidx.appcompat.app.AppCompatActivity;

import app.core.SettingsCompanion;

/**
 * The settings screen. {@link #Companion} holds what starts it.
 */
public class SettingsActivity extends AppCompatActivity {
    public static final SettingsCompanion Companion = new SettingsCompanion();

    /** Rebuilds the settings shown, so they show changed values (RouterCallbacks 20). */
    public void refreshSettings() {
        recreate();
    }
}
