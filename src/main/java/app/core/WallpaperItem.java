/*
 * Lets the tile list diff and sort wallpaper tiles: identity goes by wallpaper id, content by id,
 * title and thumbnail URL, and order by the position given at construction.
 */
package app.core;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

/** A wallpaper tile of the wallpaper collection screen. Tiles are the same entry for the same wallpaper id. */
public final class WallpaperItem implements PreviewItem {
    public final WallpaperInfo info;
    public final int position;

    public WallpaperItem(WallpaperInfo info, int position) {
        this.info = info;
        this.position = position;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallpaper_collection_tile;
    }

    @Override
    public boolean areItemsTheSame(Object other) {
        return other instanceof WallpaperItem && ((WallpaperItem) other).info.id.equals(info.id);
    }

    @Override
    public boolean areContentsTheSame(Object other) {
        // Calls areItemsTheSame first, so the casts below only run on a WallpaperItem.
        return areItemsTheSame(other) && ((WallpaperItem) other).info.title.equals(info.title)
                && ((WallpaperItem) other).info.thumbnailUrl.equals(info.thumbnailUrl);
    }

    @Override
    public int compareTo(Object other) {
        // Assumes the other item is a WallpaperItem; any other type throws ClassCastException.
        return Integer.compare(position, ((WallpaperItem) other).position);
    }
}
