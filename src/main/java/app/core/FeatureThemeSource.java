package app.core;

import android.content.Context;

/**
 * Theme sharing: the theme a shared theme is built from; bound once for the whole app (ShortcutQueryFunction case 18).
 */
public final class FeatureThemeSource {
    public final Context context;

    public FeatureThemeSource(Context context) {
        this.context = context;
    }
}
