package app.core;

import android.view.View;

import dralalio.launcher.settings.SettingsActivity;

/**
 * The Advanced settings' backup and restore entry (kind 2): opens the backup and restore screen
 * ({@link BackupScreen}) in the settings the clicked row is shown in.
 */
public final class BackupAction implements PrefClickListener {
    public final int kind;
    public final AdvancedSettingsScreen screen;

    public BackupAction(int kind, AdvancedSettingsScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceClick(ClickablePref pref, Object value) {
        SettingsActivity activity = (SettingsActivity) ((View) value).getContext();
        activity.showScreen(new BackupScreen(activity));
        return true;
    }
}
