package app.core;

import android.widget.ImageView;

/** The views of a badge row: the badge image. */
public final class BadgeBinding {
    public final ImageView imageView;

    public BadgeBinding(ImageView imageView) {
        this.imageView = imageView;
    }
}
