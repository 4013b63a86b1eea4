package app.core;

import android.content.Context;
import android.util.TypedValue;

/**
 * Colours of the current theme.
 */
public final class CurrentTheme {
    private CurrentTheme() {
    }

    /** The theme's colour for the attribute (see {@link InterceptorRegistry#getThemeColor}). */
    public static int resolveColor(Context context, int attr, TypedValue value, int defaults) {
        return InterceptorRegistry.getThemeColor(context, attr, value, defaults);
    }
}
