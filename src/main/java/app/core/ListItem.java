package app.core;

import android.graphics.drawable.Drawable;

/**
 * An entry of the launcher's lists (apps, shortcuts, folders), shown as its icon over its label.
 */
public abstract class ListItem {
    public CharSequence label;
    public Drawable icon;
    /** The alphabet section the item is listed under. */
    public SectionHeader section;
    /** Set while the fast scrollbar has the item's section selected. */
    public boolean highlighted;

    public SectionHeader getSection() {
        return section;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }
}
