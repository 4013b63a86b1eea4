/*
 * A shared stateless draw style that sets a Paint to fill shapes rather than stroke their
 * outlines.
 */
package app.core;

import android.graphics.Paint;

/** Fills a shape. */
public final class FillStyle implements DrawStyle {
    public static final FillStyle INSTANCE = new FillStyle();

    private FillStyle() {
    }

    @Override
    public void applyTo(Paint paint) {
        paint.setStyle(Paint.Style.FILL);
    }
}
