package app.core;

import dralalio.launcher.R;

/**
 * Content callback of the enable-a-setting dialog (dialog_content_enable_setting); kind 4 names
 * the lock screen's accessibility service, the setting to switch on.
 */
public final class AccessibilityContent extends SettingContentBinder {
    public AccessibilityContent(int kind) {
        super(kind, R.string.accessibility_service_setting_name);
    }
}
