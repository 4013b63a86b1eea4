package app.core;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * Draws another drawable at a fraction of its opacity (0 transparent, 1 unchanged).
 */
public final class DimmedDrawable extends DrawableWrapper {
    public DimmedDrawable(Drawable drawable, float strength) {
        super(drawable.mutate());
        setAlpha(Math.round(255 * strength));
    }
}
