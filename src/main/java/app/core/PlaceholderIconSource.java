package app.core;

import android.content.Context;

/**
 * Gives the placeholder icon (a dashed squircle in the on-wallpaper colour, TaskDispatcher 6) for
 * icons not loaded yet.
 */
public final class PlaceholderIconSource {
    public final Context sourceContext;

    public PlaceholderIconSource(Context sourceContext) {
        this.sourceContext = sourceContext;
    }
}
