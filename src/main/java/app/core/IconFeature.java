package app.core;

import android.content.Context;

/**
 * Theme sharing: the icons' part of a theme (icon pack, shape, size); bound once for the whole app (ShortcutQueryFunction case 18).
 */
public final class IconFeature {
    public final Context context;

    public IconFeature(Context context) {
        this.context = context;
    }
}
