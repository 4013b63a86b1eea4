package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * Content callback of the enable-a-setting dialogs; kind 4 (legacy notification access) names the
 * setting to switch on.
 */
public final class SettingContentBinder implements CoroutineFunction {
    public final int kind;

    public SettingContentBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object contentView) {
        if (kind != 4) {
            throw new IllegalStateException("No setting content " + kind);
        }
        TextView name = ((View) contentView).findViewById(R.id.setting_name);
        name.setText(R.string.notification_access_setting_name);
        return UnitValue.INSTANCE;
    }
}
