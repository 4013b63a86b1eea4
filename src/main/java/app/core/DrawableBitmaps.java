package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Drawables as bitmaps (androidx core's {@code Drawable.toBitmap}). */
public final class DrawableBitmaps {
    private DrawableBitmaps() {
    }

    /**
     * The drawable drawn into a bitmap of {@code size} pixels square; bits 1 and 2 of defaults
     * (and a size of 0) keep the drawable's own width and height (1 pixel when it has none).
     */
    public static Bitmap toBitmap(Drawable drawable, int size, int defaults) {
        boolean intrinsic = (defaults & 3) != 0 || size <= 0;
        int width = intrinsic ? Math.max(drawable.getIntrinsicWidth(), 1) : size;
        int height = intrinsic ? Math.max(drawable.getIntrinsicHeight(), 1) : size;
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && bitmap.getWidth() == width && bitmap.getHeight() == height) {
                return bitmap;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        android.graphics.Rect bounds = drawable.copyBounds();
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(bounds);
        return bitmap;
    }
}
