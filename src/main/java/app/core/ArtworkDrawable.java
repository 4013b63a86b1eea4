package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** The media card's artwork: a bitmap drawable that keeps the bitmap it shows. */
public final class ArtworkDrawable extends BitmapDrawable {
    public final Bitmap bitmap;

    public ArtworkDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
        this.bitmap = bitmap;
    }
}
