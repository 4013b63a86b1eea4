package app.core;

import dralalio.launcher.R;

/**
 * The hint card shown where a section's wallpaper is missing: the section it sits in (null until
 * its place is known) and whether the wallpaper is still pending.
 */
public final class MissingWallpaperItem implements PreviewItem {
    public final GradientInfo gradientInfo;
    public final boolean pending;

    public MissingWallpaperItem(GradientInfo gradientInfo, boolean pending) {
        this.gradientInfo = gradientInfo;
        this.pending = pending;
    }

    @Override
    public int getLayoutId() {
        return R.layout.section_card_hint;
    }

    @Override
    public boolean areItemsTheSame(Object other) {
        return other instanceof MissingWallpaperItem;
    }

    @Override
    public boolean areContentsTheSame(Object other) {
        return other instanceof MissingWallpaperItem && ((MissingWallpaperItem) other).pending == pending
                && ObjectsUtil.areEqual(((MissingWallpaperItem) other).gradientInfo, gradientInfo);
    }

    @Override
    public int compareTo(Object other) {
        return 0;
    }
}
