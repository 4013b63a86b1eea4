package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * Fills the dialog_content_shortcut_preview layout once the dialog shows it: the preview's icon
 * and the label given. Called with (dialog, content view).
 */
public final class ShortcutViewBinder implements CoroutineFunction {
    public final int id;
    public final ShortcutPreview preview;
    public final CharSequence label;

    public ShortcutViewBinder(int id, ShortcutPreview preview, CharSequence label) {
        this.id = id;
        this.preview = preview;
        this.label = label;
    }

    @Override
    public Object invoke(Object dialog, Object contentView) {
        View view = (View) contentView;
        ImageView image = view.findViewById(R.id.icon_image_view);
        TextView text = view.findViewById(R.id.content_text_view);
        image.setImageDrawable(preview.loadIcon(view.getContext()));
        text.setText(label);
        return UnitValue.INSTANCE;
    }
}
