/*
 * Holds everything one theme card in a preview list needs, all fixed at construction, and answers
 * the list's questions about identity, content and order. Identity is by key alone, content
 * equality checks the fields that change what the card shows, and ordering uses only the order
 * number. The artist is read from the entry and the theme is derived from the background when the
 * item is built.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import dralalio.launcher.R;
import dralalio.launcher.themes.ArtistInformation;
import dralalio.launcher.themes.ThemeSettings;
import dralalio.launcher.theming.color_palette.ColorPalette;

public final class ThemePreviewItem implements PreviewItem {

    public final boolean selected;
    public final int spanCount;
    public final String key;
    public final ThemeEntry entry;
    public final ArtistInformation artist;
    public final String title;
    public final PreviewListener listener;
    public final ThemeSettings settings;
    public final int order;
    public final CombinedPalettes action;
    public final ColorDrawable background;
    public final Context context;
    public final ImageLoader imageLoader;
    public final PreviewTag tag;
    /** The theme's status: the same as {@link #tag}. */
    public final PreviewTag status;
    public final ThemeState state;
    public final int index;
    public final String slug;
    /** The look of the card, from its background. */
    public final PreviewTheme theme;

    /**
     * The entry must not be null, because its artist is read here.
     */
    public ThemePreviewItem(int order, String key, ThemeEntry entry, String title, PreviewListener listener, ThemeSettings settings,
                            int spanCount, boolean selected, ColorPalette palette, Context context, ImageLoader imageLoader,
                            ColorDrawable background, ThemeState state, CombinedPalettes action, PreviewTag tag, int index, String slug) {
        this.order = order;
        this.key = key;
        this.entry = entry;
        this.artist = entry.artist;
        this.title = title;
        this.listener = listener;
        this.settings = settings;
        this.spanCount = spanCount;
        this.selected = selected;
        this.context = context;
        this.imageLoader = imageLoader;
        this.background = background;
        this.state = state;
        this.action = action;
        this.tag = tag;
        this.status = tag;
        this.index = index;
        this.slug = slug;
        this.theme = PreviewTheme.of(background);
    }

    @Override
    public int getLayoutId() {
        return R.layout.theme_preview_item;
    }

    // Items are the same when they are identical or share the same key.
    @Override
    public boolean areItemsTheSame(Object other) {
        if(this == other)
            return true;
        // Any other type fails the cast, and a null argument fails when its key is read.
        final ThemePreviewItem that = (ThemePreviewItem) other;
        return ObjectsUtil.areEqual(this.key, that.key);
    }

    @Override
    public boolean areContentsTheSame(Object other) {
        ThemePreviewItem that = (ThemePreviewItem) other;
        // Context, image loader, background, action, index, slug and order are left out, so two
        // items that differ only in those count as the same content. The tag is compared with
        // equals, so this item's tag must not be null.
        return ObjectsUtil.areEqual(entry, that.entry)
                && ObjectsUtil.areEqual(title, that.title)
                && ObjectsUtil.areEqual(listener, that.listener)
                && ObjectsUtil.areEqual(this.settings, that.settings)
                && this.spanCount == that.spanCount
                && this.selected == that.selected
                && ObjectsUtil.areEqual(this.state, that.state)
                && this.tag.equals(that.tag);
    }

    @Override
    public int compareTo(Object other) {
        final ThemePreviewItem that = (ThemePreviewItem) other;
        // Only the order is compared, so two items with equal order compare as tied whatever their
        // keys.
        return ObjectsUtil.compare(this.order, that.order);
    }
}
