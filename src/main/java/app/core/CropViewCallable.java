/*
 * Produces Unit after checking one axis of a FlingRunnable: kind 0 checks the horizontal axis and
 * any other kind the vertical one. When that axis's enabled flag is false, the WallpaperCropView
 * is told the interaction ended.
 */
package app.core;

import kotlin.Unit;

import dralalio.launcher.theming.editor.WallpaperCropView;

public final class CropViewCallable implements ValueProducer {
    public final int kind;
    public final FlingRunnable direction;
    public final WallpaperCropView view;

    public CropViewCallable(FlingRunnable flingRunnable, WallpaperCropView wallpaperCropView, int i) {
        this.kind = i;
        this.direction = flingRunnable;
        this.view = wallpaperCropView;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Unit unitValue = UnitValue.INSTANCE;
        WallpaperCropView view = this.view;
        FlingRunnable flingRunnable = this.direction;
        switch (i) {
            case 0:
                // The view is notified only while the axis is disabled; either way Unit is
                // returned, so callers always get a value.
                if (!flingRunnable.horizontal.enabled) {
                    view.notifyInteractionEnded();
                }
                return unitValue;
            default:
                if (!flingRunnable.vertical.enabled) {
                    view.notifyInteractionEnded();
                }
                return unitValue;
        }
    }
}
