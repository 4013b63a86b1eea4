package app.core;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * The icon of a dialog row given by a drawable resource and an optional tint (null: the row's
 * own colour); loaded by the row, which gives it its context.
 */
public final class EntryIcon {
    public final int drawableRes;
    public final ColorStateList tint;

    public EntryIcon(int drawableRes, ColorStateList tint) {
        this.drawableRes = drawableRes;
        this.tint = tint;
    }

    public Drawable load(android.content.Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null && tint != null) {
            drawable = drawable.mutate();
            drawable.setTintList(tint);
        }
        return drawable;
    }
}
