package app.core;

import android.graphics.drawable.ColorDrawable;

/** A tile of one colour (e.g. a colour swatch drawn as an icon). */
public final class SolidTileDrawable extends ColorDrawable {
    public SolidTileDrawable(int color) {
        super(color);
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
