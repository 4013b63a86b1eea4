package app.core;

/** A wallpaper item around the wallpaper it shows ({@link WallpaperEntry} or a bitmap). */
public final class ItemWrapper implements ItemModel {
    public final Object wallpaper;

    public ItemWrapper(Object wallpaper) {
        this.wallpaper = wallpaper;
    }
}
