package app.core;

import android.graphics.Canvas;

/** Where a chart draws: an Android canvas of a size, at a density (pixels per dp). */
public class DrawScope {
    public final Canvas canvas;
    public final float width;
    public final float height;
    public final float density;

    public DrawScope(Canvas canvas, float width, float height, float density) {
        this.canvas = canvas;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    /** The size packed into a long (width float bits high, height float bits low). */
    public long size() {
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    }

    /** dp in pixels. */
    public float dp(float dp) {
        return dp * density;
    }
}
