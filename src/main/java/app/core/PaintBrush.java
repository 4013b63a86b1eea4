package app.core;

import android.graphics.Paint;
import android.graphics.Shader;

/**
 * What a shape is filled with: a solid colour, or a shader such as a gradient.
 */
public final class PaintBrush {
    public final int color;
    public final Shader shader;

    public PaintBrush(int color, Shader shader) {
        this.color = color;
        this.shader = shader;
    }

    /** Sets the paint to fill with this brush. */
    public void applyTo(Paint paint) {
        paint.setColor(color);
        paint.setShader(shader);
    }
}
