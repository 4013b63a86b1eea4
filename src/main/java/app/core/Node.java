package app.core;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Measures text (a text measurer) at a screen density: the paint of a text style.
 */
public class Node {
    /** Pixels per sp. */
    public final float scaledDensity;

    public Node(float scaledDensity) {
        this.scaledDensity = scaledDensity;
    }

    /** The paint text of style is drawn with. */
    public Paint paintFor(Descriptor style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(style.fontSizeSp * scaledDensity);
        paint.setTypeface(style.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return paint;
    }

    /** text measured in style on one line; constraints and mask are the caller's defaults. */
    public static TextLayout measure(Node measurer, Text text, Descriptor style, long constraints, int mask) {
        return new TextLayout(text.text, measurer.paintFor(style));
    }
}
