package app.core;

import android.content.Context;

/**
 * Theme sharing: applies and switches the launcher's themes; bound once for the whole app (ShortcutQueryFunction case 18).
 */
public class ThemeController {
    public final Context context;
    /** Updates the launcher when a theme needs a newer version. */
    public RevisionTracker themeRepository;

    public ThemeController(Context context) {
        this.context = context;
    }
}
