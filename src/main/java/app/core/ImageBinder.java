package app.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Where a loaded image is shown: {@link #imageView}. */
public final class ImageBinder {
    public final ImageView imageView;

    public ImageBinder(ImageView imageView) {
        this.imageView = imageView;
    }

    public void bind(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }
}
