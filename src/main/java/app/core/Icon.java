package app.core;

import android.graphics.drawable.Drawable;

/** The icon of the app an icon dialog was opened for, as the dialog shows it. */
public final class Icon {
    public final Drawable drawable;

    public Icon(Drawable drawable) {
        this.drawable = drawable;
    }
}
