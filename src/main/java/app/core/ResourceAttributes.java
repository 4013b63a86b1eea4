package app.core;

import android.content.Context;
import android.util.TypedValue;

/** Colours of the current theme, by attribute (see {@link CurrentTheme#resolveColor}). */
public final class ResourceAttributes {
    private ResourceAttributes() {
    }

    public static int resolveColor(Context context, int attr, TypedValue value, int defaults) {
        return CurrentTheme.resolveColor(context, attr, value, defaults);
    }

    /** The composable lambda block kept under key (Compose's composableLambda). */
    public static ComposableBlock composableLambda(int key, CoroutineFunction block, Composer composer) {
        return new ComposableBlock(key, block);
    }
}
