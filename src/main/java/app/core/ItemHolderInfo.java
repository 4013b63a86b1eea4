package app.core;

import android.view.View;

/** The row a settings entry was clicked in: its view (null when the click came without one). */
public final class ItemHolderInfo {
    public final View view;

    public ItemHolderInfo(View view) {
        this.view = view;
    }
}
