package app.core;

import android.graphics.drawable.Drawable;

/** Hears that an entry's icon was changed, and to what. */
public interface IconChangeListener {
    void onIconChanged(IconItem item, Drawable icon);
}
