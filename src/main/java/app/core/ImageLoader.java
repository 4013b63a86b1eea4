package app.core;

import android.content.Context;

/**
 * The launcher's image loader, bound in ModuleRegistry (one instance shared by the whole app) and
 * built from the application context.
 */
public final class ImageLoader {
    public final Context context;
    /** The colours of the image shown: its background and what is drawn on it. */
    public int backgroundColor;
    public int contentColor;

    public ImageLoader(Context context) {
        this.context = context;
    }
}
