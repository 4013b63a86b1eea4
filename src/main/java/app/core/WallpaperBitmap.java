package app.core;

import android.graphics.Bitmap;

/** A bitmap image handed to the UI (Compose's ImageBitmap over an Android bitmap). */
public final class WallpaperBitmap {
    public final Bitmap bitmap;

    public WallpaperBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Compose's ImageBitmap companion, read before the wallpaper's grayscale filter is made (DependencyProvider 6). */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
