package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * Draws a drawable inline in text in place of the character it covers. The icon is
 * {@code scale} times the text size, centred on the middle of the line's text, and with
 * {@code tint} set it takes the colour of the text around it.
 */
public class IconSpan extends ReplacementSpan {
    public final Drawable drawable;
    public final float scale;
    public final boolean tint;

    public IconSpan(Drawable drawable, float scale, boolean tint) {
        this.drawable = drawable.mutate();
        this.scale = scale;
        this.tint = tint;
    }

    private int iconSize(Paint paint) {
        return Math.round(paint.getTextSize() * scale);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int size = iconSize(paint);
        if (fm != null) {
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            int centre = (font.ascent + font.descent) / 2;
            // The line grows only when the icon is taller than the text.
            fm.ascent = Math.min(font.ascent, centre - size / 2);
            fm.descent = Math.max(font.descent, centre + size - size / 2);
            fm.top = Math.min(font.top, fm.ascent);
            fm.bottom = Math.max(font.bottom, fm.descent);
        }
        return size;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int size = iconSize(paint);
        Paint.FontMetricsInt font = paint.getFontMetricsInt();
        int centre = y + (font.ascent + font.descent) / 2;
        int left = Math.round(x);
        drawable.setBounds(left, centre - size / 2, left + size, centre + size - size / 2);
        if (tint) {
            drawable.setTint(paint.getColor());
        }
        drawable.draw(canvas);
    }
}
