package app.core;

import android.content.Context;

/**
 * Theme sharing: the layout's part of a theme (grid, padding); bound once for the whole app (ShortcutQueryFunction case 18).
 */
public final class LayoutFeature {
    public final Context context;

    public LayoutFeature(Context context) {
        this.context = context;
    }
}
