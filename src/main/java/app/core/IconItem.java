/*
 * Holds the data of a list row that a diffing list compares: two rows are the same item when their
 * titles match as text, and have the same content when their subtitles match too; layoutId picks
 * the row's layout.
 */
package app.core;

/**
 * A list row of an icon with a title and an optional second line; the icon is drawn dimmed.
 */
public class IconItem implements PreviewItem {
    public final DrawableSource iconProvider;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final int layoutId;

    public IconItem(DrawableSource iconProvider, CharSequence title, CharSequence subtitle, int layoutId) {
        this.iconProvider = iconProvider;
        this.title = title;
        this.subtitle = subtitle;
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
        return other instanceof IconItem && ObjectsUtil.areEqual(String.valueOf(title), String.valueOf(((IconItem) other).title));
    }

    @Override
    public boolean areContentsTheSame(Object other) {
        return areItemsTheSame(other) && ObjectsUtil.areEqual(String.valueOf(subtitle), String.valueOf(((IconItem) other).subtitle));
    }

    @Override
    public int compareTo(Object other) {
        // Every row ranks equal to every other.
        return 0;
    }
}
