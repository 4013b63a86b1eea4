package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * Content callback of the enable-a-setting dialog (dialog_content_enable_setting); kind 4 names
 * the lock screen's accessibility service, the setting to switch on.
 */
public final class AccessibilityContent implements CoroutineFunction {
    public final int kind;

    public AccessibilityContent(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object contentView) {
        if (kind != 4) {
            throw new IllegalStateException("No setting content " + kind);
        }
        TextView name = ((View) contentView).findViewById(R.id.setting_name);
        name.setText(R.string.accessibility_service_setting_name);
        return UnitValue.INSTANCE;
    }
}
