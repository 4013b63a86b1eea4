package app.core;

import androidx.customview.widget.ViewDragHelper;

/**
 * The drag helper of a side sheet: tells whether the sheet is still moving.
 */
public final class SideSheetDragHelper {
    public final ViewDragHelper helper;

    public SideSheetDragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    /** Whether the sheet is still being dragged or settling (moves it one step further). */
    public boolean isDragging() {
        return helper.continueSettling(true);
    }
}
