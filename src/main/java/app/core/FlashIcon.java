package app.core;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * An icon drawn inside the text of the home tile (the charging flash, the weather condition):
 * the wrapped drawable at {@code scale} of its bounds, centred, over a copy in
 * {@code shadowColor} moved down by {@code shadowOffset} px (no shadow when the colour is 0).
 */
public final class FlashIcon extends DrawableWrapper {
    public static final Companion Companion = new Companion();

    public final float scale;
    public final int shadowColor;
    public final float shadowOffset;
    private final Drawable shadow;

    public FlashIcon(Drawable drawable, float scale, int shadowColor, float shadowOffset) {
        super(drawable);
        this.scale = scale;
        this.shadowColor = shadowColor;
        this.shadowOffset = shadowOffset;
        this.shadow = shadowColor != 0 ? DrawableTints.tint(drawable, shadowColor) : null;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        int insetX = Math.round(bounds.width() * (1.0f - scale) / 2.0f);
        int insetY = Math.round(bounds.height() * (1.0f - scale) / 2.0f);
        Rect inner = new Rect(bounds.left + insetX, bounds.top + insetY, bounds.right - insetX, bounds.bottom - insetY);
        getDrawable().setBounds(inner);
        if (shadow != null) {
            shadow.setBounds(inner);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (shadow != null) {
            int save = canvas.save();
            canvas.translate(0.0f, shadowOffset);
            shadow.draw(canvas);
            canvas.restoreToCount(save);
        }
        getDrawable().draw(canvas);
    }

    /** Companion of FlashIcon (FlashIconFactory.create takes it). */
    public static final class Companion {
        private Companion() {
        }
    }
}
