package app.core;

import android.graphics.Paint;

/** A measured label of the chart; {@link #size} is its packed size (as {@link TextLayout#packed}). */
public final class Label extends TextLayout {
    public final long size;

    public Label(String text, Paint paint) {
        super(text, paint);
        this.size = packed;
    }
}
