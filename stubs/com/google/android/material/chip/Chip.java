/*
 * Stand-in for Material Components' Chip (com.google.android.material:material). Every served
 * Material release (1.9.0 and later) ships resources that Debian's aapt cannot link, so the real
 * class cannot run here. Only what the launcher's code uses is declared: a checkable compact
 * button with a text, an optional icon before it and an optional outline, as the real Chip is.
 */
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.google.android.material.internal.MaterialCheckable;

/** A compact, optionally checkable element with a text. */
public class Chip extends CheckBox {
    public Chip(Context context) {
        super(context);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The icon shown before the text; null for none. */
    public void setChipIcon(android.graphics.drawable.Drawable icon) {
        if (icon != null) {
            int size = Math.round(getTextSize() * 1.25f);
            icon.setBounds(0, 0, size, size);
        }
        setCompoundDrawablesRelative(icon, null, null, null);
    }

    /** The width of the chip's outline in pixels; 0 for none. */
    public void setChipStrokeWidth(float width) {
        strokeWidth = width;
        updateOutline();
    }

    /** The colour of the chip's outline. */
    public void setChipStrokeColor(android.content.res.ColorStateList color) {
        strokeColor = color;
        updateOutline();
    }

    private float strokeWidth;
    private android.content.res.ColorStateList strokeColor;

    private void updateOutline() {
        android.graphics.drawable.GradientDrawable outline = new android.graphics.drawable.GradientDrawable();
        outline.setCornerRadius(getTextSize());
        if (strokeWidth > 0f && strokeColor != null) {
            outline.setStroke(Math.round(strokeWidth), strokeColor);
        }
        setBackground(outline);
    }

    private MaterialCheckable.OnCheckedChangeListener<Chip> internalListener;

    /** The listener its group uses to follow the chip's checked state; null to remove it. */
    public void setInternalOnCheckedChangeListener(MaterialCheckable.OnCheckedChangeListener<Chip> listener) {
        this.internalListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && internalListener != null) {
            internalListener.onCheckedChanged(this, checked);
        }
    }
}
