/*
 * Carries a single bitmap as an unchanging reference for passing along.
 */
package app.core;

import android.graphics.Bitmap;

/** Holds a bitmap. */
public final class BitmapHolder {
    public final Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
