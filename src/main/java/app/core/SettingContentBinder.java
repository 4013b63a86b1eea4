package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * Content callback of the enable-a-setting dialogs; kind 4 (legacy notification access) names the
 * setting to switch on.
 */
public class SettingContentBinder implements CoroutineFunction {
    public final int kind;
    private final int settingName;

    public SettingContentBinder(int kind) {
        this(kind, R.string.notification_access_setting_name);
    }

    /** settingName: the string resource of the setting's name. */
    protected SettingContentBinder(int kind, int settingName) {
        this.kind = kind;
        this.settingName = settingName;
    }

    @Override
    public Object invoke(Object dialog, Object contentView) {
        if (kind != 4) {
            throw new IllegalStateException("No setting content " + kind);
        }
        TextView name = ((View) contentView).findViewById(R.id.setting_name);
        name.setText(settingName);
        return UnitValue.INSTANCE;
    }
}
