/*
 * Stand-in for Material Components' ChipGroup (com.google.android.material:material). Every served
 * Material release (1.9.0 and later) ships resources that Debian's aapt cannot link, so the real
 * class cannot run here. Only what the launcher's code uses is declared: a row of chips and the
 * manager of which of them are selected (kept under the first commit's name for it).
 */
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.core.ChipSelectionManager;

/** A group of chips whose selection is kept by a ChipSelectionManager. */
public class ChipGroup extends LinearLayout {
    /** The manager of the group's chips and of which are selected. */
    public final ChipSelectionManager wBwJvXZFvEBp = new ChipSelectionManager();

    public ChipGroup(Context context) {
        super(context);
    }

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
