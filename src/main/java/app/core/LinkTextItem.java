/*
 * A list row holding a title, a text with links, an icon and its layout. The diff callbacks treat
 * rows with the same title as the same item and compare the link text to see whether the content
 * changed.
 */
package app.core;

import android.graphics.drawable.Drawable;

/**
 * A list row of a title over a text with links (the links can be tapped), beside an icon.
 */
public final class LinkTextItem implements PreviewItem {
    public final CharSequence title;
    public final CharSequence linkText;
    public final Drawable iconDrawable;
    public final int layoutId;

    public LinkTextItem(CharSequence title, CharSequence linkText, Drawable iconDrawable, int layoutId) {
        this.title = title;
        this.linkText = linkText;
        this.iconDrawable = iconDrawable;
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public boolean areItemsTheSame(Object other) {
        // Titles are compared as plain strings, so styled and unstyled titles with the same
        // characters count as the same item.
        return other instanceof LinkTextItem && ObjectsUtil.areEqual(String.valueOf(title), String.valueOf(((LinkTextItem) other).title));
    }

    @Override
    public boolean areContentsTheSame(Object other) {
        // Content is the same only if the titles match first and then the link texts match as
        // strings.
        return areItemsTheSame(other) && ObjectsUtil.areEqual(String.valueOf(linkText), String.valueOf(((LinkTextItem) other).linkText));
    }

    @Override
    public int compareTo(Object other) {
        // Every pair compares equal, so sorting leaves these rows in their existing order.
        return 0;
    }
}
