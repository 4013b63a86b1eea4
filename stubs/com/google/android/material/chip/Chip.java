/*
 * Stand-in for Material Components' Chip (com.google.android.material:material). Every served
 * Material release (1.9.0 and later) ships resources that Debian's aapt cannot link, so the real
 * class cannot run here. Only what the launcher's code uses is declared: a checkable compact
 * button with a text, as the real Chip is.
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
