package app.core;

import android.view.View;

/**
 * Content callback of the notification access dialog (kind 0): the preview of home screen
 * notifications is shown dimmed while the features are off.
 */
public final class NotificationContentBinder implements CoroutineFunction {
    public final int kind;
    public final NotificationSettingsModel state;

    public NotificationContentBinder(int kind, NotificationSettingsModel state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object dialog, Object contentView) {
        if (kind != 0) {
            throw new IllegalStateException("No notification content " + kind);
        }
        ((View) contentView).setAlpha(((FeatureHostImpl) state.host).enabled ? 1.0f : 0.5f);
        return UnitValue.INSTANCE;
    }
}
