package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * The crop view's backdrop before Android S (kind 22): the wallpaper itself, dimmed to half its
 * brightness, as no blur is available.
 */
public final class FallbackBackdropRenderer implements BackdropRenderer {
    public final int kind;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public FallbackBackdropRenderer(int kind) {
        this.kind = kind;
        paint.setColorFilter(new android.graphics.LightingColorFilter(0xFF7F7F7F, 0));
    }

    @Override
    public void updateBitmap(Bitmap bitmap, Matrix matrix) {
        // Nothing is prepared: the bitmap is drawn as it is on each frame.
    }

    @Override
    public void drawBackdrop(Canvas canvas, Bitmap bitmap, Matrix matrix) {
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    @Override
    public void resize(int width, int height) {
        // Drawing follows the matrix alone, so the size is not needed.
    }

    @Override
    public void clear() {
        // Nothing is kept between frames.
    }
}
