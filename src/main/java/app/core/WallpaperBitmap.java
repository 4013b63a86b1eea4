package app.core;

import android.graphics.Bitmap;

/** A bitmap image handed to the UI (Compose's ImageBitmap over an Android bitmap). */
public final class WallpaperBitmap {
    public final Bitmap bitmap;

    public WallpaperBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
