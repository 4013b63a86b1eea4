package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * Content callback of the enable-a-setting dialogs (dialog_content_enable_setting); kind 0 names
 * the icon assistant, shown dimmed while the setting is off.
 */
public final class SettingContent implements CoroutineFunction {
    public final boolean enabled;
    public final int kind;

    /** unused is the Kotlin default-argument mask of the call; every argument is given. */
    public SettingContent(boolean enabled, int kind, byte unused) {
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object contentView) {
        if (kind != 0) {
            throw new IllegalStateException("No setting content " + kind);
        }
        TextView name = ((View) contentView).findViewById(R.id.setting_name);
        name.setText(R.string.icon_assistant);
        name.setEnabled(enabled);
        return UnitValue.INSTANCE;
    }
}
