/*
 * Stand-in for Material Components' MaterialButton (com.google.android.material:material).
 * Every served Material release (1.9.0 and later) ships resources that Debian's aapt cannot link,
 * so the real class cannot run here. Only what the launcher's code uses is declared: a plain
 * AppCompat button.
 */
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A button; here without Material's shape and ripple styling. */
public class MaterialButton extends AppCompatButton {
    public MaterialButton(Context context) {
        super(context);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
