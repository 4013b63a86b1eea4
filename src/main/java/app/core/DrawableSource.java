package app.core;

import android.content.Context;

/**
 * Gives a drawable for a context: a Drawable, or null when there is none.
 */
public interface DrawableSource {
    Object resolve(Context context);
}
