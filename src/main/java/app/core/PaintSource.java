package app.core;

import android.graphics.drawable.Drawable;

/** What an area is painted with: a drawable. */
public final class PaintSource {
    public final Drawable drawable;

    public PaintSource(Drawable drawable) {
        this.drawable = drawable;
    }
}
