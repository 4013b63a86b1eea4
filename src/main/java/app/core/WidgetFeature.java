package app.core;

import android.content.Context;

/**
 * Theme sharing: the widgets' part of a theme; bound once for the whole app (ShortcutQueryFunction case 18).
 */
public final class WidgetFeature {
    public final Context context;

    public WidgetFeature(Context context) {
        this.context = context;
    }
}
