package app.core;

import android.content.Context;

/**
 * Theme sharing: the folders' part of a theme; bound once for the whole app (ShortcutQueryFunction case 18).
 */
public final class FolderFeature {
    public final Context context;

    public FolderFeature(Context context) {
        this.context = context;
    }
}
