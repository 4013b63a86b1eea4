package app.core;

import android.graphics.Paint;

/** How paints of cards are drawn: anti-aliased, and dithered for gradients. */
public class PaintConfig extends Paint {
    public PaintConfig(boolean antiAlias, boolean dither) {
        super((antiAlias ? Paint.ANTI_ALIAS_FLAG : 0) | (dither ? Paint.DITHER_FLAG : 0));
    }
}
