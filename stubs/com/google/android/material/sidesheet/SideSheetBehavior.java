/*
 * Stand-in for Material Components' SideSheetBehavior (com.google.android.material:material).
 * Every served Material release that has side sheets (1.9.0 and later) ships resources that
 * Debian's aapt cannot link, so the real class cannot run here. Only the members the launcher's
 * code uses are declared.
 */
package com.google.android.material.sidesheet;

import android.view.View;

public class SideSheetBehavior<V extends View> {
    /** The sheet's current state (Material's STATE_ values; 3 is expanded, as the real default). */
    public int state = 3;
    /** Moves the sheet while it is dragged or settling; null until the sheet is laid out. */
    public app.core.SideSheetDragHelper viewDragHelper;
    /** The sheet's view, once the behavior is attached to it. */
    public java.lang.ref.WeakReference<V> viewRef;

    /** Puts the sheet in the state (without animating to it). */
    public void setStateInternal(int state) {
        this.state = state;
    }

    /**
     * Settles the sheet into the state; this stand-in moves it there at once. The name is the one
     * the launcher's code calls.
     */
    public void sWKjSgl4I0nPgtKfBB8F2DdyAz6c(View child, int state, boolean isReleasingView) {
        setStateInternal(state);
    }
}
