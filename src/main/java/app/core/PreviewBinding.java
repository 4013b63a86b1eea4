package app.core;

import android.widget.ImageView;

/** The views of a preview row: the preview image. */
public final class PreviewBinding {
    public final ImageView imageView;

    public PreviewBinding(ImageView imageView) {
        this.imageView = imageView;
    }
}
