/*
 * Draws a red circle sized to the shorter side of its bounds, with the count centred on it in
 * white text. The text size follows the circle's radius, so the number scales with the bounds.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A count bubble drawn on a floating button (e.g. how many items wait). */
public final class FabBadge extends Drawable {
    public final int count;
    private final Paint bubble = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FabBadge(Context context, int count) {
        this.count = count;
        bubble.setColor(Color.RED);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The radius is half the shorter side, so the circle fits inside the bounds; e.g. bounds
        // of 40 by 30 give a radius of 15.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, bubble);
        text.setTextSize(radius);
        // Ascent is negative and descent positive, so subtracting their mean centres the glyphs
        // vertically; e.g. centre 15, ascent -12 and descent 3 give a baseline of 19.5.
        float baseline = bounds.exactCenterY() - (text.descent() + text.ascent()) / 2f;
        canvas.drawText(String.valueOf(count), bounds.exactCenterX(), baseline, text);
    }

    @Override
    public void setAlpha(int alpha) {
        bubble.setAlpha(alpha);
        text.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the bubble takes the filter, so the text stays white.
        bubble.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the area outside the circle is left transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
