/*
 * Draws a tile of text on a coloured background shape. The constructor picks the shape and takes
 * the fill and text colours from the monogram. onBoundsChange rebuilds the outline path and sets
 * the text size for the new bounds. draw then fills that cached outline and centres the
 * upper-cased text on it, so the tile draws nothing useful until bounds are set.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import dralalio.launcher.icon.IconShape;

/**
 * A tile of one or two letters (e.g. a contact's initials) on a colour, cut to an icon shape (the
 * shape icons have now when none is given).
 */
public class LetterTileDrawable extends Drawable {
    public static final LetterTileFactory Companion = new LetterTileFactory();

    public final String text;
    public final TileColor color;
    public final IconShape shape;
    /** The tile's monogram: its first letter (null for none) on its colours. */
    public final PersonMonogram monogram;
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outline = new Path();

    /** defaults: bit 4 set = the current icon shape. */
    public LetterTileDrawable(String text, TileColor color, IconShape shape, int defaults) {
        this.text = text;
        this.color = color;
        // Bit 4 of defaults wins over the shape argument, and a null shape also falls back. For
        // example, defaults 5 gives the current icon shape even when a shape is passed.
        this.shape = (defaults & 4) != 0 || shape == null ? IconShape.current() : shape;
        // An empty text gives a monogram with no letter. Otherwise the letter is the first
        // character in upper case, so "ann" gives 'A'.
        this.monogram = new PersonMonogram(text.isEmpty() ? null : Character.toUpperCase(text.charAt(0)), color.color, color.onColor);
        background.setColor(monogram.backgroundColor);
        textPaint.setColor(monogram.foregroundColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The outline of shape filling bounds. */
    static Path outlineOf(IconShape shape, Rect bounds, Path path) {
        path.reset();
        RectF rect = new RectF(bounds);
        // Corner radii scale with the shorter side. For 192×100 bounds, size is 100, so the
        // squircle radius is 35 and the default shape's radius is 20.
        float size = Math.min(rect.width(), rect.height());
        switch (shape) {
            case CIRCLE:
                path.addOval(rect, Path.Direction.CW);
                break;
            case SQUIRCLE:
                path.addRoundRect(rect, size * 0.35f, size * 0.35f, Path.Direction.CW);
                break;
            default:
                path.addRoundRect(rect, size * 0.2f, size * 0.2f, Path.Direction.CW);
                break;
        }
        return path;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        outlineOf(shape, bounds, outline);
        // The text is 45% of the shorter side, so a 192-pixel tile gets text 86.4 pixels high.
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) * 0.45f);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The outline is reused from the last onBoundsChange and is not rebuilt here.
        canvas.drawPath(outline, background);
        // Ascent is negative and descent positive. Subtracting half their sum moves the baseline
        // so the glyphs' box is centred on the bounds' centre line.
        float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text.toUpperCase(), bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        background.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        background.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // It is translucent because pixels outside the shape stay transparent, and setAlpha can
        // fade the tile.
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
