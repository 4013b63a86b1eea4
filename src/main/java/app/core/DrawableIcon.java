package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * A dialog row's icon given by a drawable resource; the drawable is loaded when the row is
 * shown.
 */
public final class DrawableIcon extends DialogIcon {
    public final Context context;
    public final int drawableRes;

    public DrawableIcon(Context context, int drawableRes) {
        this.context = context;
        this.drawableRes = drawableRes;
    }

    @Override
    public Drawable getDrawable() {
        return context.getDrawable(drawableRes);
    }
}
