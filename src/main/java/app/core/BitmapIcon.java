package app.core;

import android.graphics.Bitmap;

/** An icon given as a bitmap (e.g. one decoded from a stored icon blob). */
public final class BitmapIcon {
    public final Bitmap bitmap;

    public BitmapIcon(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
