package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An icon drawn over a background (such as a section's gradient): the background fills the bounds
 * and the icon sits in the middle, inset by {@code insetFraction} of the size on each side (a
 * quarter when 0). {@code defaults} bit 4 leaves out the tint, bit 8 the inset.
 */
public final class GradientIconDrawable extends Drawable {
    public final Drawable icon;
    public final Drawable background;
    public final float insetFraction;
    public final Integer iconTint;

    public GradientIconDrawable(Drawable icon, Drawable background, float insetFraction, Integer iconTint, int defaults) {
        this.icon = icon;
        this.background = background;
        this.insetFraction = (defaults & 8) != 0 || insetFraction <= 0f ? 0.25f : insetFraction;
        this.iconTint = (defaults & 4) != 0 ? null : iconTint;
        if (this.iconTint != null && icon != null) {
            icon.setTint(this.iconTint);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        background.setBounds(bounds);
        if (icon != null) {
            int insetX = (int) (bounds.width() * insetFraction);
            int insetY = (int) (bounds.height() * insetFraction);
            icon.setBounds(bounds.left + insetX, bounds.top + insetY, bounds.right - insetX, bounds.bottom - insetY);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        background.draw(canvas);
        if (icon != null) {
            icon.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return icon != null ? icon.getIntrinsicWidth() * 2 : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return icon != null ? icon.getIntrinsicHeight() * 2 : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        background.setAlpha(alpha);
        if (icon != null) {
            icon.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (icon != null) {
            icon.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
