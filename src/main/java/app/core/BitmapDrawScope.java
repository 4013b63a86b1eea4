package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * What an {@link IconPainter} draws with: the shared canvas (bound to the new bitmap), a shared
 * paint and the bitmap's side in pixels.
 */
public final class BitmapDrawScope {
    public final Canvas canvas;
    public final Paint paint;
    public final int size;

    public BitmapDrawScope(AppWrapper painter, int size) {
        this.canvas = (Canvas) painter.first;
        this.paint = (Paint) painter.second;
        this.size = size;
    }
}
