package app.core;

import android.content.Context;

/**
 * A bottom sheet on screen, as its option and button callbacks receive it (together with the
 * clicked view): the context it is shown in and the cache its content keeps ({@link #cache}, a
 * {@link CacheHolder} where the sheet has one).
 */
public class ColorGridItem {
    public final Context context;
    public Object cache;

    public ColorGridItem(Context context) {
        this.context = context;
    }
}
