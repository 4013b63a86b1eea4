package app.core;

import android.content.Context;

/**
 * Texts put together from string resources.
 */
public final class ResourceText {
    private ResourceText() {
    }

    /** first and second joined by the string separatorRes, as {@link DimensionHelper#concat}. */
    public static String concat(Context context, int separatorRes, int firstRes, int secondRes,
            CharSequence first, CharSequence second, int defaults) {
        return DimensionHelper.concat(context, separatorRes, firstRes, secondRes, first, second, defaults);
    }
}
