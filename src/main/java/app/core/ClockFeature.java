package app.core;

import android.content.Context;

/**
 * Theme sharing: the home clock's part of a theme; bound once for the whole app (ShortcutQueryFunction case 18).
 */
public final class ClockFeature {
    public final Context context;

    public ClockFeature(Context context) {
        this.context = context;
    }
}
