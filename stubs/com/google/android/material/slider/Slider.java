/*
 * Stand-in for Material Components' Slider (com.google.android.material:material). Every served
 * Material release (1.9.0 and later) ships resources that Debian's aapt cannot link, so the real
 * class cannot run here. Only what the launcher's code uses is declared: a horizontal slider with
 * a value inside 0..valueTo, as the real Slider is.
 */
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** A slider picking a value between valueFrom (0) and valueTo. */
public class Slider extends SeekBar {
    private float value;
    private float valueTo = 1.0f;

    public Slider(Context context) {
        super(context);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getValue() {
        return value;
    }

    /** Sets the value; it must lie within 0..valueTo. */
    public void setValue(float value) {
        if (value < 0.0f || value > valueTo) {
            throw new IllegalStateException("Slider value(" + value + ") must be greater or equal to valueFrom(0.0), and"
                    + " lower or equal to valueTo(" + valueTo + ")");
        }
        this.value = value;
        setMax(Math.round(valueTo));
        setProgress(Math.round(value));
    }

    public void setValueTo(float valueTo) {
        this.valueTo = valueTo;
        setMax(Math.round(valueTo));
    }
}
