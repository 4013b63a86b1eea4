package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * Content callbacks of dialogs that preview a shortcut ({@code R.layout.dialog_content_shortcut_preview}),
 * built as {@code new PreviewBinder(kind, loader, label)}. Kind 23 shows the icon the loader gives
 * and the label.
 */
public final class PreviewBinder implements CoroutineFunction {
    public final int kind;
    public final PermissionIconLoader loader;
    public final CharSequence label;

    public PreviewBinder(int kind, PermissionIconLoader loader, CharSequence label) {
        this.kind = kind;
        this.loader = loader;
        this.label = label;
    }

    @Override
    public Object invoke(Object dialog, Object contentView) {
        if (kind != 23) {
            throw new IllegalStateException("No preview binder " + kind);
        }
        View view = (View) contentView;
        ((ImageView) view.findViewById(R.id.icon_image_view)).setImageDrawable(loader.load());
        ((TextView) view.findViewById(R.id.content_text_view)).setText(label);
        return UnitValue.INSTANCE;
    }
}
