package app.core;

import android.graphics.drawable.Drawable;

/** A line of a conversation shown under a notification: the sender's icon, the text and the sender's name. */
public final class ItemTile {
    public final Drawable icon;
    public final CharSequence text;
    public final String label;

    public ItemTile(Drawable icon, CharSequence text, String label) {
        this.icon = icon;
        this.text = text;
        this.label = label;
    }
}
