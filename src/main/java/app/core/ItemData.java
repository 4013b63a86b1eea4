package app.core;

import android.graphics.drawable.Drawable;

/** What a list row shows: its label, icon, count badge, colour and click action. */
public class ItemData {
    public final CharSequence label;
    public final Drawable icon;
    public final Integer count;
    public final Integer color;
    public final Object action;

    public ItemData(CharSequence label, Drawable icon, Integer count, Integer color, Object action) {
        this.label = label;
        this.icon = icon;
        this.count = count;
        this.color = color;
        this.action = action;
    }
}
