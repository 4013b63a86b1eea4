/*
 * Stand-in for Material Components' TextInputLayout (com.google.android.material:material).
 * Every served Material release (1.9.0 and later) ships resources that Debian's aapt cannot link,
 * so the real class cannot run here. Only the members the launcher's code uses are declared.
 */
package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

/** A layout around one EditText, with an optional end icon, error icon and error text. */
public class TextInputLayout extends LinearLayout {
    private Drawable errorIconDrawable;
    private boolean endIconVisible;

    public TextInputLayout(Context context) {
        super(context);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The EditText this layout holds: the first one among its children, or null. */
    public EditText getEditText() {
        return findEditText(this);
    }

    private static EditText findEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
            if (child instanceof ViewGroup) {
                EditText found = findEditText((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setErrorIconDrawable(Drawable drawable) {
        this.errorIconDrawable = drawable;
    }

    public void setEndIconVisible(boolean visible) {
        this.endIconVisible = visible;
    }

    /** Shows error under the field (null clears it); here the EditText shows it. */
    public void setError(CharSequence error) {
        EditText editText = getEditText();
        if (editText != null) {
            editText.setError(error);
        }
    }
}
