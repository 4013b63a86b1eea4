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

    /** Puts the sheet in the state (without animating to it). */
    public void setStateInternal(int state) {
        this.state = state;
    }
}
