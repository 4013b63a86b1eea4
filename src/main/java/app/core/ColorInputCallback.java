package app.core;

import android.widget.EditText;

/**
 * Confirm action of the hex-colour input (mode 2): a valid code goes to the picker and the dialog
 * may close (true); an invalid one keeps the dialog open (false). Called with the dialog, the
 * field's layout and the field.
 */
public final class ColorInputCallback implements ButtonClickListener {
    public final int mode;
    public final ThemeColorPicker picker;

    public ColorInputCallback(int mode, ThemeColorPicker picker) {
        this.mode = mode;
        this.picker = picker;
    }

    @Override
    public Object invoke(Object dialog, Object layout, Object field) {
        Integer color = ColorFormat.parse(((EditText) field).getText().toString());
        if (color == null) {
            return false;
        }
        picker.onColorPicked(color);
        return true;
    }
}
