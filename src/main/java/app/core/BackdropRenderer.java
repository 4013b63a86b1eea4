package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Draws what is seen around the wallpaper in the crop view: the same bitmap, placed by the same
 * matrix, behind the view's rounded frame.
 */
public interface BackdropRenderer {
    /** The bitmap or its placement changed. */
    void updateBitmap(Bitmap bitmap, Matrix matrix);

    void drawBackdrop(Canvas canvas, Bitmap bitmap, Matrix matrix);

    /** The view is now width x height. */
    void resize(int width, int height);

    /** The bitmap was removed. */
    void clear();
}
