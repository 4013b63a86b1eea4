package app.core;

import android.content.Context;

/** Gives an icon (a Drawable, or null) in a context. */
public interface IconDrawableSource {
    Object resolve(Context context);
}
