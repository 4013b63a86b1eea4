package app.core;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

/** androidx's WindowInsetsCompat, made from and turned back into platform insets. */
public final class WindowInsetsWrapper extends WindowInsetsCompat {
    /** The insets by type mask. */
    public final InsetsReader types = new InsetsReader(this);

    public WindowInsetsWrapper(WindowInsetsCompat insets) {
        super(insets);
    }

    /** Wraps platform insets; view, when given, supplies the root insets. */
    public static WindowInsetsWrapper wrap(WindowInsets insets, View view) {
        return new WindowInsetsWrapper(WindowInsetsCompat.toWindowInsetsCompat(insets, view));
    }

    public WindowInsets toPlatform() {
        return toWindowInsets();
    }
}
