package app.core;

import android.graphics.drawable.Drawable;

/** The icon of a dialog row, loaded when the row is shown. */
public abstract class DialogIcon {
    public abstract Drawable getDrawable();
}
