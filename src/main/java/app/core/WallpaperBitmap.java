package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A bitmap image handed to the UI (Compose's ImageBitmap over an Android bitmap); as a drawable
 * it draws the bitmap, so views and badges can show it too.
 */
public final class WallpaperBitmap extends BitmapDrawable {
    public final Bitmap bitmap;

    public WallpaperBitmap(Bitmap bitmap) {
        super(null, bitmap);
        this.bitmap = bitmap;
    }
}
