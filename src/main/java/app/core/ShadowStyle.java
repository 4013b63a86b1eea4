package app.core;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * A drop shadow for Lottie content: blur radius, offset and colour.
 */
public final class ShadowStyle {
    public final float radius;
    public final float dx;
    public final float dy;
    public final int color;

    public ShadowStyle(float radius, float dx, float dy, int color) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.color = color;
    }

    /** Puts the shadow on paint, its colour's alpha scaled by alpha (0 to 255). */
    public void applyTo(int alpha, Paint paint) {
        int shadowAlpha = Color.alpha(color) * DrawUtils.clampAlpha(alpha) / 255;
        int shadowColor = Color.argb(shadowAlpha, Color.red(color), Color.green(color), Color.blue(color));
        paint.setShadowLayer(Math.max(radius, Float.MIN_VALUE), dx, dy, shadowColor);
    }
}
