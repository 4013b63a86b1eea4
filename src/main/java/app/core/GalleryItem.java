package app.core;

import dralalio.launcher.R;

/**
 * The "choose from gallery" entry of the wallpaper collection: the section it is listed in and
 * whether the current wallpaper came from the gallery.
 */
public final class GalleryItem implements PreviewItem {
    public final SectionInfo section;
    public final boolean selected;

    public GalleryItem(SectionInfo section, boolean selected) {
        this.section = section;
        this.selected = selected;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallpaper_collection_gallery_item;
    }

    @Override
    public boolean areItemsTheSame(Object other) {
        return other instanceof GalleryItem;
    }

    @Override
    public boolean areContentsTheSame(Object other) {
        return other instanceof GalleryItem && ((GalleryItem) other).selected == selected
                && java.util.Objects.equals(sortIndex(((GalleryItem) other).section), sortIndex(section));
    }

    @Override
    public int compareTo(Object other) {
        return other instanceof GalleryItem ? 0 : -1;
    }

    private static Integer sortIndex(SectionInfo section) {
        return section != null ? section.sortIndex : null;
    }
}
