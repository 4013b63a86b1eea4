package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

/**
 * Tints drawables.
 */
public final class DrawableTinter {
    private DrawableTinter() {
    }

    /** Tints the drawable (its own state, so other users of the resource keep their colour). */
    public static void applyTint(Drawable drawable, int color) {
        drawable.mutate().setTint(color);
    }

    /**
     * A copy of the drawable tinted with the theme's colour for content over the wallpaper
     * (?attr/onWallpaperColor), for platforms that can't resolve it in the drawable itself.
     */
    public static Drawable tint(TintMode mode, Drawable drawable, Context context) {
        if (drawable == null) return null;
        Drawable copy = drawable.mutate();
        copy.setTint(InterceptorRegistry.getThemeColor(context, R.attr.onWallpaperColor, null, 0));
        return copy;
    }
}
