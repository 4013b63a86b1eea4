/*
 * Describes a wallpaper card on the themes screen, which is identified by its label, whose
 * contents are compared by thumbnail identity, and which sorts by label.
 */
package app.core;

import dralalio.launcher.R;

/**
 * A wallpaper card of the themes screen: the wallpaper's name and its thumbnail.
 */
public final class WallpaperPreviewItem extends LinkPreviewItem {
    public final DrawableSource thumbnail;

    public WallpaperPreviewItem(String label, DrawableSource thumbnail) {
        super(label);
        this.thumbnail = thumbnail;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallpaper_collection_tile;
    }

    @Override
    public boolean areItemsTheSame(Object other) {
        return other instanceof WallpaperPreviewItem && label.equals(((WallpaperPreviewItem) other).label);
    }

    @Override
    public boolean areContentsTheSame(Object other) {
        // Thumbnails are compared by reference, so an equal but separate DrawableSource counts as
        // changed content.
        return areItemsTheSame(other) && ((WallpaperPreviewItem) other).thumbnail == thumbnail;
    }

    @Override
    public int compareTo(Object other) {
        // String.compareTo is case-sensitive, so "Zebra" sorts before "apple".
        return label.compareTo(((WallpaperPreviewItem) other).label);
    }
}
