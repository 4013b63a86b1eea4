package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * Content callback of the at-a-glance battery dialog (kind 3, dialog_content_at_a_glance_preview):
 * a sample battery line, dimmed while the line is off.
 */
public final class BatteryPreviewBinder implements CoroutineFunction {
    public final BatteryState state;
    public final int kind;

    public BatteryPreviewBinder(BatteryState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object contentView) {
        TextView preview = ((View) contentView).findViewById(R.id.preview_text);
        preview.setText(R.string.battery_preview_text);
        preview.setAlpha(state.showBattery.getValue() ? 1f : 0.5f);
        return UnitValue.INSTANCE;
    }
}
