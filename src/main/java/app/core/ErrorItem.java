package app.core;

import dralalio.launcher.R;

/** The row the wallpaper collection shows when its wallpapers could not be loaded. */
public final class ErrorItem implements PreviewItem {
    @Override
    public int getLayoutId() {
        return R.layout.wallpaper_collection_error_item;
    }

    @Override
    public boolean areItemsTheSame(Object other) {
        return other instanceof ErrorItem;
    }

    @Override
    public boolean areContentsTheSame(Object other) {
        return other instanceof ErrorItem;
    }

    @Override
    public int compareTo(Object other) {
        return other instanceof ErrorItem ? 0 : 1;
    }
}
