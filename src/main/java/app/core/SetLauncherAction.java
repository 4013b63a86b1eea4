package app.core;

import android.content.Intent;
import android.provider.Settings;

import dralalio.launcher.settings.SettingsActivity;

/**
 * The Advanced settings' switch-launcher entry (kind 3): opens the system's choice of home app;
 * while another home app is the default, the set-as-default prompt ({@link DefaultLauncherPrompt})
 * comes first.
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
        if (screen.themeSettings.checkState() == DefaultLauncherState.STILL_NOT_DEFAULT && screen.context instanceof SettingsActivity) {
            SettingsActivity activity = (SettingsActivity) screen.context;
            CoroutineLauncher.launch(screen.request, null, 0,
                    (scope, continuation) -> DefaultLauncherPrompt.INSTANCE.show(activity, screen.themeSettings, (kotlin.coroutines.Continuation) continuation), 2);
            return true;
        }
        ConsentSource.importTheme(new Intent(Settings.ACTION_HOME_SETTINGS), screen.appContext, null);
        return true;
    }
}
