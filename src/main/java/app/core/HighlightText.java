package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * Fills the dialog_content_highlighted_text layout once the dialog shows it (called with the
 * dialog and the content view): kind 2 shows {@link #text} (a secret command) in its text view,
 * selectable so it can be copied.
 */
public final class HighlightText implements CoroutineFunction {
    public final String text;
    public final int kind;

    public HighlightText(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object contentView) {
        if (kind != 2) {
            throw new IllegalStateException("No highlighted text content " + kind);
        }
        TextView textView = ((View) contentView).findViewById(R.id.highlighted_text);
        textView.setText(text);
        textView.setTextIsSelectable(true);
        return UnitValue.INSTANCE;
    }
}
