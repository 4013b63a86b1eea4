package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/** A chip's icon: the drawable {@code resId}, tinted on its own (mutated) copy. */
public final class StarIcon extends DrawableWrapper {
    public StarIcon(Context context, int resId) {
        super(mutated(context.getDrawable(resId)));
    }

    private static Drawable mutated(Drawable drawable) {
        return drawable != null ? drawable.mutate() : null;
    }
}
