package app.core;

import android.content.Context;

/**
 * Theme sharing: the dock's part of a theme; bound once for the whole app (ShortcutQueryFunction case 18).
 */
public final class DockFeature {
    public final Context context;

    public DockFeature(Context context) {
        this.context = context;
    }
}
