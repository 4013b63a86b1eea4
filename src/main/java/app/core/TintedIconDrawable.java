/*
 * Draws one icon recoloured to a TileColor's on-colour over a filled shape in the tile colour. The
 * constructor sets up the icon's recolouring, onBoundsChange rebuilds the shape outline and
 * shrinks the icon inside it, and draw paints the shape first, then the icon.
 */
package app.core;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import dralalio.launcher.icon.IconShape;

/**
 * An icon drawn in a colour's on-colour over that colour, cut to an icon shape; inset is the
 * share of the size left free around the icon.
 */
public class TintedIconDrawable extends Drawable {
    public final Drawable icon;
    public final TileColor color;
    public final float inset;
    public final IconShape shape;
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outline = new Path();

    /** defaults: bit 4 set = inset 0.2; bit 8 set = the current icon shape. */
    public TintedIconDrawable(Drawable icon, TileColor color, float inset, IconShape shape, int defaults) {
        // Mutating first keeps the colour filter and alpha set here from reaching other drawables
        // that share the icon's state.
        this.icon = icon.mutate();
        this.color = color;
        this.inset = (defaults & 4) != 0 ? 0.2f : inset;
        // A null shape also falls back to the current shape, even when bit 8 is clear.
        this.shape = (defaults & 8) != 0 || shape == null ? IconShape.current() : shape;
        background.setColor(color.color);
        // SRC_IN keeps the icon's alpha but paints every visible pixel in the on-colour.
        this.icon.setColorFilter(new BlendModeColorFilter(color.onColor, BlendMode.SRC_IN));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        LetterTileDrawable.outlineOf(shape, bounds, outline);
        // With 192-pixel bounds and inset 0.2, dx is 38 (38.4 truncated), so the icon spans 38 to
        // 154.
        int dx = (int) (bounds.width() * inset);
        int dy = (int) (bounds.height() * inset);
        icon.setBounds(bounds.left + dx, bounds.top + dy, bounds.right - dx, bounds.bottom - dy);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(outline, background);
        icon.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        background.setAlpha(alpha);
        icon.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the background takes the filter; the icon keeps its on-colour filter.
        background.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return 192;
    }

    @Override
    public int getIntrinsicHeight() {
        return 192;
    }
}
