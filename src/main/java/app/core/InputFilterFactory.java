package app.core;

import android.widget.EditText;

/**
 * Second actions of input dialogs, built as {@code new InputFilterFactory(text, kind)} and called
 * with the dialog, the field's layout and the field. Kind 3 puts the text the dialog opened with
 * back into the field (the dialog stays open: false).
 */
public final class InputFilterFactory implements ButtonClickListener {
    public final String text;
    public final int kind;

    public InputFilterFactory(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object layout, Object field) {
        if (kind != 3) {
            throw new IllegalStateException("No input filter factory " + kind);
        }
        EditText editText = (EditText) field;
        editText.setText(text);
        editText.selectAll();
        return false;
    }
}
