package app.core;

import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

/**
 * A dated card of the wallpaper collection: its date title, the time until it, a description
 * line (hidden when empty) and an icon (hidden when null).
 */
public final class ImageItem implements PreviewItem {
    public final CharSequence title;
    public final CharSequence text;
    public final CharSequence subtitle;
    public final Drawable drawable;

    public ImageItem(CharSequence title, CharSequence text, CharSequence subtitle, Drawable drawable) {
        this.title = title;
        this.text = text;
        this.subtitle = subtitle;
        this.drawable = drawable;
    }

    @Override
    public int getLayoutId() {
        return R.layout.section_card_dated;
    }

    @Override
    public boolean areItemsTheSame(Object other) {
        return other instanceof ImageItem && ObjectsUtil.areEqual(String.valueOf(title), String.valueOf(((ImageItem) other).title));
    }

    @Override
    public boolean areContentsTheSame(Object other) {
        return areItemsTheSame(other) && ObjectsUtil.areEqual(String.valueOf(text), String.valueOf(((ImageItem) other).text))
                && ObjectsUtil.areEqual(String.valueOf(subtitle), String.valueOf(((ImageItem) other).subtitle));
    }

    @Override
    public int compareTo(Object other) {
        return 0;
    }
}
