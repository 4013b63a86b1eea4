package app.core;

import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.R;

/**
 * Content callback of the floating button's launcher-icon dialog (kind 14,
 * dialog_content_niagara_fab): a preview of the button with the launcher's own icon, dimmed
 * while the option is off.
 */
public final class FabContentFunction implements CoroutineFunction {
    public final int kind;
    public final FabState state;

    public FabContentFunction(int kind, FabState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object dialog, Object contentView) {
        if (kind != 14) {
            throw new IllegalStateException("No content " + kind);
        }
        ImageView preview = ((View) contentView).findViewById(R.id.fab_preview);
        preview.setImageDrawable(preview.getContext().getApplicationInfo().loadIcon(preview.getContext().getPackageManager()));
        preview.setContentDescription(preview.getContext().getText(R.string.fab_preview_description));
        preview.setAlpha(state.usesLauncherIcon() ? 1f : 0.5f);
        return UnitValue.INSTANCE;
    }
}
