/*
 * A placeholder drawable that paints one anti-aliased circle in the given color, centred in its
 * bounds. The constructor sets the alpha to 0x40 of 255, which keeps the disc faint. Later
 * setAlpha and setColorFilter calls change that same paint, so setAlpha replaces the 0x40.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** The icon shown while an item's icon loads: a faint disc. */
public final class PendingIconDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PendingIconDrawable(int color) {
        paint.setColor(color);
        paint.setAlpha(0x40);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The radius is half the shorter side, so the disc always fits inside the bounds. For
        // example, bounds of 192 by 100 give a radius of 50.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // Gives a size of 192 pixels in each direction for containers that size the drawable by
        // its intrinsic dimensions.
        return 192;
    }

    @Override
    public int getIntrinsicHeight() {
        return 192;
    }
}
