package app.core;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;

/** Checks what the user types in a dialog's text field: the check's message is shown as the field's error (none when it passes). */
public final class TextChangeHandler {
    /** Gives the error of a text, or null when it is fine. */
    public final Function1<CharSequence, CharSequence> check;

    public TextChangeHandler(Function1<CharSequence, CharSequence> check) {
        this.check = check;
    }

    public void onTextChanged(DelayProvider dialog, CharSequence text, TextInputLayout layout, EditText editText) {
        layout.setError(check.invoke(text));
    }
}
