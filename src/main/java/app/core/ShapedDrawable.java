package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * An icon clipped to a shape: {@link #shape} is given in a 100 x 100 box and scaled to the bounds;
 * without one the icon is clipped to a rounded square.
 */
public class ShapedDrawable extends DrawableWrapper {
    public final Path shape;
    private final Path scaled = new Path();

    public ShapedDrawable(Drawable icon, Path shape) {
        super(icon);
        this.shape = shape;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        scaled.reset();
        if (shape != null) {
            Matrix matrix = new Matrix();
            matrix.setScale(bounds.width() / 100f, bounds.height() / 100f);
            matrix.postTranslate(bounds.left, bounds.top);
            shape.transform(matrix, scaled);
        } else {
            float radius = Math.min(bounds.width(), bounds.height()) * 0.25f;
            scaled.addRoundRect(new RectF(bounds), radius, radius, Path.Direction.CW);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(scaled);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
