package app.core;

import android.graphics.Paint;

/**
 * Painting shapes on a {@link ContentDrawer}'s canvas.
 */
public final class DrawHelper {
    private DrawHelper() {
    }

    /**
     * Fills the path with the brush at the given opacity (0 to 1), or strokes it when
     * {@code stroke} is a Paint.Style.STROKE paint. Bit 4 of flags uses full opacity and bit 8 a
     * plain fill.
     */
    public static void drawPath(ContentDrawer drawer, ShapePath path, PaintBrush brush, float alpha, Paint stroke, int flags) {
        float opacity = (flags & 4) != 0 ? 1.0f : alpha;
        Paint style = (flags & 8) != 0 ? null : stroke;
        Paint paint = style != null ? new Paint(style) : new Paint(Paint.ANTI_ALIAS_FLAG);
        brush.applyTo(paint);
        paint.setAlpha(Math.round(opacity * paint.getAlpha()));
        drawer.canvas.drawPath(path.path, paint);
    }
}
