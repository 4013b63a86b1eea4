package app.core;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import dralalio.launcher.theming.editor.WallpaperCropView;

/**
 * Insets of the wallpaper crop view: the wallpaper is framed inside the system bars and cutout,
 * and touches that start in the system gesture areas are left to the system. The view asks for
 * its insets again whenever its size changes, so the frame follows the size; until they come (a
 * window whose decor keeps the insets never hands them on) the whole view is the frame.
 */
public final class CropInsetsListener implements InsetsListener {
    public final WallpaperCropView view;

    public CropInsetsListener(WallpaperCropView view) {
        this.view = view;
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                // The whole view until insets (if any reach it) frame the wallpaper inside the bars.
                view.viewBounds.set(0, 0, right - left, bottom - top);
                view.updateBitmapMatrix(true);
                v.requestApplyInsets();
            }
        });
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.edgeSlop = insets.getInsets(WindowInsetsCompat.Type.systemGestures());
        view.viewBounds.set(bars.left, bars.top, view.getWidth() - bars.right, view.getHeight() - bars.bottom);
        view.updateBitmapMatrix(true);
        view.invalidate();
        return insets;
    }
}
