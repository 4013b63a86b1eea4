/*
 * Paints a filled circle behind a tinted inner drawable. The constructor sets the paint colour and
 * the icon tint once, and each bounds change insets the icon again. Alpha reaches both layers,
 * while a colour filter reaches only the circle.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A round badge in a colour with an icon in its on-colour; the icon fills scale of the badge. */
public final class BadgeDrawable extends Drawable {
    public final Drawable icon;
    public final TileColor color;
    public final float scale;
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeDrawable(Drawable icon, TileColor color, float scale) {
        this.icon = icon;
        this.color = color;
        this.scale = scale;
        background.setColor(color.color);
        icon.setTint(color.onColor);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // With scale 0.6 and 100 px bounds the inset is (int)(100 * 0.4 / 2) = 20 px on each side,
        // so the icon gets 60 px; the cast truncates toward zero.
        int dx = (int) (bounds.width() * (1 - scale) / 2);
        int dy = (int) (bounds.height() * (1 - scale) / 2);
        icon.setBounds(bounds.left + dx, bounds.top + dy, bounds.right - dx, bounds.bottom - dy);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The radius is half the shorter side, so bounds that are not square still give a circle
        // centred in them.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, background);
        icon.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        background.setAlpha(alpha);
        icon.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        background.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
