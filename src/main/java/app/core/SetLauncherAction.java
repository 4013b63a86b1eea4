package app.core;

import android.content.Intent;
import android.provider.Settings;

/**
 * The Advanced settings' switch-launcher entry (kind 3): opens the system's choice of home app.
 */
public final class SetLauncherAction implements PrefClickListener {
    public final int kind;
    public final AdvancedSettingsScreen screen;

    public SetLauncherAction(int kind, AdvancedSettingsScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceClick(ClickablePref pref, Object value) {
        ConsentSource.importTheme(new Intent(Settings.ACTION_HOME_SETTINGS), screen.appContext, null);
        return true;
    }
}
