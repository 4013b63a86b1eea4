package app.core;

import android.graphics.drawable.Drawable;

/**
 * An entry of the launcher's lists (apps, shortcuts, folders), shown as its icon over its label.
 */
public abstract class ListItem {
    public CharSequence label;
    public Drawable icon;
}
