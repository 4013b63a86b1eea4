package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Lottie content that draws itself (Lottie's DrawingContent), with an optional drop shadow.
 */
public interface DrawnContent extends ContentBase {
    void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, ShadowStyle shadowStyle);

    void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents);
}
