/*
 * Stand-in for Material Components' BottomSheetBehavior (com.google.android.material:material).
 * Material 1.7/1.8 are not served and later releases ship resources that Debian's aapt cannot
 * link, so the real class cannot run here. Only the members the launcher's code uses are declared
 * (the real ones are private and read by its own window-insets listener).
 */
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior<V extends View> {
    public int peekHeight;
    /** The peek height in use: {@link #peekHeight} plus the bottom insets taken. */
    public int calculatedPeekHeight;
    public int insetTop;
    public int insetBottom;
    public int gestureInsetBottom;
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public boolean marginLeftSystemWindowInsets;
    public boolean marginRightSystemWindowInsets;
    public boolean marginTopSystemWindowInsets;

    /** Recomputes the peek height after the insets changed. */
    public void updatePeekHeight() {
        int bottom = paddingBottomSystemWindowInsets ? 0 : insetBottom;
        calculatedPeekHeight = peekHeight + Math.max(bottom, gestureInsetBottom);
    }
}
