package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Where a composable draws its own shapes (Compose's DrawScope): an Android canvas of a size at a
 * density, with circles drawn filled or outlined ({@link #drawTrail$default}).
 */
public class PaintScope extends DrawScope {
    public PaintScope(Canvas canvas, float width, float height, float density) {
        super(canvas, width, height, density);
    }

    /** dp in pixels. */
    public float toPx(float dp) {
        return dp(dp);
    }

    /** The size packed into a long (width float bits high, height float bits low). */
    public long width() {
        return size();
    }

    /**
     * A circle of color (packed) and radius around center (packed floats), outlined with style or
     * filled when style is null. mask is the Kotlin defaults mask: bit 4 centres the circle in the
     * scope.
     */
    public static void drawTrail$default(PaintScope scope, long color, float radius, long center, TrailStyle style, int mask) {
        float x;
        float y;
        if ((mask & 4) != 0) {
            x = scope.width / 2f;
            y = scope.height / 2f;
        } else {
            x = Float.intBitsToFloat((int) (center >> 32));
            y = Float.intBitsToFloat((int) center);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorUtil.toArgb(color));
        if (style != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(style.width);
            paint.setStrokeMiter(style.miter);
            paint.setStrokeCap(Paint.Cap.values()[style.cap]);
            paint.setStrokeJoin(Paint.Join.values()[style.join]);
        }
        scope.canvas.drawCircle(x, y, radius, paint);
    }
}
