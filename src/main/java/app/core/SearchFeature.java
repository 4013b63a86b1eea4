package app.core;

import android.content.Context;

/**
 * Theme sharing: the search bar's part of a theme; bound once for the whole app (ShortcutQueryFunction case 18).
 */
public final class SearchFeature {
    public final Context context;

    public SearchFeature(Context context) {
        this.context = context;
    }
}
