package app.core;

import android.content.Context;
import android.util.TypedValue;

/** Colours of the current theme, by attribute (see {@link CurrentTheme#resolveColor}). */
public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    public static int resolveColor(Context context, int attr, TypedValue value, int defaults) {
        return CurrentTheme.resolveColor(context, attr, value, defaults);
    }
}
