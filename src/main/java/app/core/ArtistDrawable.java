/*
 * A drawable that clips an artist image, or the placeholder when there is no image, to a circle, a
 * rounded square or a squircle. onBoundsChange rebuilds the clip path and sizes the shown
 * drawable. draw clips the canvas to that path, so the path and the bounds must always match. Grey
 * is applied once, in the constructor, as a saturation 0 filter on the image only.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import dralalio.launcher.icon.IconShape;

/**
 * An artist image cut to an icon shape: {@link #image}, or {@link #placeholder} while there is
 * none, drawn in grey when {@link #grayscale} is set.
 */
public final class ArtistDrawable extends Drawable {
    public final Drawable image;
    public final Drawable placeholder;
    public final boolean grayscale;
    public final IconShape shape;
    private final Path path = new Path();

    public ArtistDrawable(Drawable image, Drawable placeholder, boolean grayscale, IconShape shape) {
        this.image = image;
        this.placeholder = placeholder;
        this.grayscale = grayscale;
        this.shape = shape;
        // The placeholder is never greyed, and a later setColorFilter call replaces this filter.
        if (grayscale && image != null) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0f);
            image.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The path is rebuilt for each new bounds so the clip follows the drawable's size.
        path.reset();
        RectF rect = new RectF(bounds);
        switch (shape) {
            case CIRCLE:
                path.addOval(rect, Path.Direction.CW);
                break;
            case ROUNDED_SQUARE:
                // The radius is a quarter of the shorter side: 96 by 80 gives 20.
                float radius = Math.min(rect.width(), rect.height()) * 0.25f;
                path.addRoundRect(rect, radius, radius, Path.Direction.CW);
                break;
            // Any shape other than CIRCLE or ROUNDED_SQUARE gets the squircle.
            default:
                addSquircle(rect);
                break;
        }
        // Only the drawable that draw will show gets bounds, and the image wins over the
        // placeholder.
        Drawable shown = image != null ? image : placeholder;
        if (shown != null) {
            shown.setBounds(bounds);
        }
    }

    /** A squircle filling rect: each side flat in the middle, the corners curving smoothly. */
    private void addSquircle(RectF rect) {
        float w = rect.width();
        float h = rect.height();
        float l = rect.left;
        float t = rect.top;
        // Control points pulled 0.05 of the size in from each corner give the squircle's curve.
        float cx = w * 0.05f;
        float cy = h * 0.05f;
        // Starts at the top middle and runs clockwise through four cubics. For a 100 by 100 rect
        // at 0,0 the first curve goes from (50,0) through controls (95,0) and (100,5) to (100,50).
        path.moveTo(l + w / 2, t);
        path.cubicTo(l + w - cx, t, l + w, t + cy, l + w, t + h / 2);
        path.cubicTo(l + w, t + h - cy, l + w - cx, t + h, l + w / 2, t + h);
        path.cubicTo(l + cx, t + h, l, t + h - cy, l, t + h / 2);
        path.cubicTo(l, t + cy, l + cx, t, l + w / 2, t);
        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable shown = image != null ? image : placeholder;
        if (shown == null) {
            return;
        }
        // Saving and restoring to that count keeps the clip from reaching later drawing on the
        // canvas.
        int save = canvas.save();
        canvas.clipPath(path);
        shown.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha reaches only the image; the placeholder keeps its own.
        if (image != null) {
            image.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (image != null) {
            image.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // The clipped corners leave transparent pixels, so the drawable is always reported as
        // translucent.
        return PixelFormat.TRANSLUCENT;
    }
}
