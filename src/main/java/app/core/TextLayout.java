package app.core;

import android.graphics.Paint;

/**
 * A measured line of text: the text, the paint it is drawn with, and its size packed into a long
 * (width in the high 32 bits, height in the low 32 bits, as ints).
 */
public class TextLayout {
    public final String text;
    public final Paint paint;
    public final long packed;

    public TextLayout(String text, Paint paint) {
        this.text = text;
        this.paint = paint;
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int width = (int) Math.ceil(paint.measureText(text));
        int height = metrics.descent - metrics.ascent;
        this.packed = (long) width << 32 | height & 0xffffffffL;
    }

    /** Draws the text with its top left at (x, y). */
    public void draw(android.graphics.Canvas canvas, int color, float x, float y) {
        paint.setColor(color);
        canvas.drawText(text, x, y - paint.getFontMetricsInt().ascent, paint);
    }
}
