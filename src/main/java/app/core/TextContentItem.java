/*
 * A list row compared by its text rather than by identity. Two rows are the same item when their
 * titles read the same as strings, and have the same contents when their content texts also match.
 * The icon and layout id play no part in either check.
 */
package app.core;

import android.graphics.drawable.Drawable;

/**
 * A list row of content: an optional title, an optional text and an icon.
 */
public final class TextContentItem implements PreviewItem {
    public final CharSequence title;
    public final CharSequence content;
    public final Drawable icon;
    public final int layoutId;

    public TextContentItem(CharSequence title, CharSequence content, Drawable icon, int layoutId) {
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public boolean areItemsTheSame(Object other) {
        // String.valueOf turns a null title into "null", so two untitled rows count as the same
        // item.
        return other instanceof TextContentItem && ObjectsUtil.areEqual(String.valueOf(title), String.valueOf(((TextContentItem) other).title));
    }

    @Override
    public boolean areContentsTheSame(Object other) {
        return areItemsTheSame(other) && ObjectsUtil.areEqual(String.valueOf(content), String.valueOf(((TextContentItem) other).content));
    }

    @Override
    public int compareTo(Object other) {
        // Every row compares equal to any other object.
        return 0;
    }
}
