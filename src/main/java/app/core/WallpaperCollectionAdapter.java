package app.core;

import android.view.View;

import dralalio.launcher.R;

import kotlinx.coroutines.CoroutineScope;

/**
 * Adapter of the wallpaper collection screen: the "choose from gallery" entry, the wallpaper tiles
 * and the load-error row. The gallery entry of the first section is drawn on
 * {@code firstSectionGradient}, of any other on {@code otherSectionGradient}.
 */
public class WallpaperCollectionAdapter extends WallpaperHost {
    public GradientSpec firstSectionGradient;
    public GradientSpec otherSectionGradient;
    /** What a tap on the "choose from gallery" entry does (the screen's image picker). */
    public View.OnClickListener galleryClick;

    public WallpaperCollectionAdapter(CoroutineScope scope) {
        super(scope);
    }

    @Override
    protected BindableViewHolder createHolder(int layoutId, View view) {
        if (layoutId == R.layout.wallpaper_collection_gallery_item) {
            view.setOnClickListener(clicked -> {
                if (galleryClick != null) {
                    galleryClick.onClick(clicked);
                }
            });
            return new CollectionItemViewHolder(this, view);
        }
        if (layoutId == R.layout.wallpaper_collection_error_item) {
            return new CollectionItemViewHolder(view);
        }
        return new WallpaperViewHolder(this, view);
    }
}
