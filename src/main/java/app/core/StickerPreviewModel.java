package app.core;

/**
 * The preview of an Anycons sticker icon: the wallpaper the preview is drawn over.
 */
public final class StickerPreviewModel {
    public final WallpaperSource wallpaperSource;

    public StickerPreviewModel(WallpaperSource wallpaperSource) {
        this.wallpaperSource = wallpaperSource;
    }
}
