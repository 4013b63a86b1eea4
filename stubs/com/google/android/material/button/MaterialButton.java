/*
 * Stand-in for Material Components' MaterialButton (com.google.android.material:material).
 * Every served Material release (1.9.0 and later) ships resources that Debian's aapt cannot link,
 * so the real class cannot run here. Only what the launcher's code uses is declared: a plain
 * AppCompat button.
 */
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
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

    /** The icon drawn at the start of the button. */
    public void setIconResource(int resId) {
        Drawable icon = resId == 0 ? null : getContext().getDrawable(resId);
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, drawables[1], drawables[2], drawables[3]);
    }

    /** Tints the icon. */
    public void setIconTint(ColorStateList tint) {
        setCompoundDrawableTintList(tint);
    }

    /** The ripple colour shown while pressed; the background is kept inside the ripple. */
    public void setRippleColor(ColorStateList color) {
        Drawable background = getBackground();
        if (background instanceof RippleDrawable) {
            ((RippleDrawable) background).setColor(color);
        } else if (color != null) {
            setBackground(new RippleDrawable(color, background, null));
        }
    }
}
