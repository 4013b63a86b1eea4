package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * Draws a drawable inline with text in place of the characters it spans, sized to 60% of
 * {@code scale} times the text's height above the baseline; {@code centered} centres it on the
 * text, else it sits on the baseline.
 */
public class InlineDrawableSpan extends ReplacementSpan {
    public final Drawable drawable;
    public final float scale;
    public final boolean centered;

    public InlineDrawableSpan(Drawable drawable, float scale, boolean centered) {
        this.drawable = drawable;
        this.scale = scale;
        this.centered = centered;
    }

    private int size(Paint paint) {
        return Math.round(-paint.ascent() * scale * 0.6f);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return size(paint);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int size = size(paint);
        int drawTop = centered ? Math.round(y + (paint.ascent() + paint.descent()) / 2f - size / 2f) : y - size;
        drawable.setBounds(0, 0, size, size);
        canvas.save();
        canvas.translate(x, drawTop);
        drawable.draw(canvas);
        canvas.restore();
    }
}
