package app.core;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The Advanced settings' app info entry (kind 3): opens the launcher's page in the system's app
 * settings.
 */
public final class WorkflowPipeline implements PrefClickListener {
    public final int kind;
    public final AdvancedSettingsScreen screen;

    public WorkflowPipeline(int kind, AdvancedSettingsScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceClick(ClickablePref pref, Object value) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", screen.appContext.getPackageName(), null));
        ConsentSource.importTheme(intent, screen.appContext, null);
        return true;
    }
}
