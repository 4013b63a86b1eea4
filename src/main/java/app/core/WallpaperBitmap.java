package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A bitmap image handed to the UI (Compose's ImageBitmap over an Android bitmap); as a drawable
 * it draws the bitmap, so views and badges can show it too.
 */
public final class WallpaperBitmap extends BitmapDrawable {
    public final Bitmap bitmap;
    /** The drawable the bitmap was drawn from, where it was drawn from one (e.g. a contact's letter tile). */
    public android.graphics.drawable.Drawable source;

    public WallpaperBitmap(Bitmap bitmap) {
        super(null, bitmap);
        this.bitmap = bitmap;
    }

    /** Compose's ImageBitmap companion, read before the wallpaper's grayscale filter is made (DependencyProvider 6). */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
