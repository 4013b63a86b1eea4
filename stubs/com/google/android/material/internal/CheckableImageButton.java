/*
 * Stand-in for Material Components' CheckableImageButton (com.google.android.material:material).
 * Every served Material release (1.9.0 and later) ships resources that Debian's aapt cannot link,
 * so the real class cannot run here. Only the members the launcher's code uses are declared.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageButton;

/** An image button with a checked state, shown through the drawable state. */
public class CheckableImageButton extends AppCompatImageButton implements Checkable {
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private boolean checked;

    public CheckableImageButton(Context context) {
        super(context);
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void toggle() {
        setChecked(!this.checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        if (this.checked) {
            return mergeDrawableStates(super.onCreateDrawableState(extraSpace + 1), CHECKED_STATE);
        }
        return super.onCreateDrawableState(extraSpace);
    }
}
