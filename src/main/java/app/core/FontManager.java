package app.core;

import android.content.Context;

/**
 * Loads the fonts the launcher shows text with, bound in the app module (ActionDispatcher4 case 20: one instance shared by the whole app)
 * and built from the application context.
 */
public final class FontManager {
    public final Context context;

    public FontManager(Context context) {
        this.context = context;
    }
}
