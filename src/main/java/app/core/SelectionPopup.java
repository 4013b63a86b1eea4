package app.core;

import android.widget.PopupWindow;

/**
 * The popup shown while the user selects items; closing it closes its window.
 */
public final class SelectionPopup implements Dismissible {
    public final PopupWindow window;

    public SelectionPopup(PopupWindow window) {
        this.window = window;
    }

    @Override
    public void dismiss() {
        window.dismiss();
    }
}
