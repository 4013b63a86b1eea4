package app.core;

import android.graphics.drawable.Drawable;

/** An icon drawn inline with a text (the notification popup's header icon): an {@link InlineDrawableSpan}. */
public final class IconDrawable extends InlineDrawableSpan {
    public IconDrawable(Drawable drawable, float scale, boolean centered) {
        super(drawable, scale, centered);
    }
}
