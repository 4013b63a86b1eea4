package app.core;

import android.graphics.drawable.Drawable;

/** An {@link IconSpan}: a drawable inline in text, centred on the line, scaled and tinted as the text. */
public final class CenteredImageSpan extends IconSpan {

    public CenteredImageSpan(Drawable drawable, float scale, boolean tint) {
        super(drawable, scale, tint);
    }
}
