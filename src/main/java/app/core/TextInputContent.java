package app.core;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import dralalio.launcher.R;

/**
 * Content callback of an input dialog: sets up the text field of
 * {@code R.layout.dialog_content_text_input} once it is shown. The field gets the input type, the
 * text to start with (selected, so typing replaces it), an example as its hint, and an icon at its
 * start; the label above it names what to enter. While the user types, the validator's error (or,
 * when empty input is not allowed, the "required" error) is shown on the field, and
 * {@code onTextChanged} hears each new text.
 */
public final class TextInputContent implements CoroutineFunction {
    public final int inputType;
    public final ButtonClickListener negativeAction;
    public final int iconRes;
    public final InputValidator validator;
    public final ButtonClickListener positiveAction;
    public final CharSequence initialText;
    public final String label;
    public final CharSequence example;
    public final ActionFunction onTextChanged;
    public final boolean allowEmptyInput;

    public TextInputContent(int inputType, ButtonClickListener negativeAction, int iconRes, InputValidator validator,
        ButtonClickListener positiveAction, CharSequence initialText, String label, CharSequence example,
        ActionFunction onTextChanged, boolean allowEmptyInput) {
        this.inputType = inputType;
        this.negativeAction = negativeAction;
        this.iconRes = iconRes;
        this.validator = validator;
        this.positiveAction = positiveAction;
        this.initialText = initialText;
        this.label = label;
        this.example = example;
        this.onTextChanged = onTextChanged;
        this.allowEmptyInput = allowEmptyInput;
    }

    @Override
    public Object invoke(Object dialog, Object contentView) {
        View root = (View) contentView;
        TextView labelView = root.findViewById(R.id.edit_text_label);
        EditText field = root.findViewById(R.id.edit_text);
        labelView.setText(label);
        labelView.setVisibility(label != null ? View.VISIBLE : View.GONE);
        field.setInputType(inputType);
        field.setHint(example);
        if (iconRes != 0) {
            field.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // DialogLambda 10 hands each text to the check, whose error the input layout shows.
                TextChangeHandler check = new TextChangeHandler(typed -> errorFor(field.getContext().getText(R.string.error_input_required), typed.toString()));
                new DialogLambda(check, new DelayProvider(field.getContext(), root, ((DialogInterface) dialog)::dismiss), (TextInputLayout) root, field, 10).invoke(text);
                if (onTextChanged != null) {
                    onTextChanged.invoke(text.toString());
                }
            }
        });
        if (initialText != null) {
            field.setText(initialText);
            field.selectAll();
        }
        field.requestFocus();
        return UnitValue.INSTANCE;
    }

    /** The error for this text, or null when it may be confirmed. */
    public CharSequence errorFor(CharSequence requiredMessage, String text) {
        if (!allowEmptyInput && text.isEmpty()) {
            return requiredMessage;
        }
        return validator != null ? (CharSequence) validator.invoke(text) : null;
    }
}
