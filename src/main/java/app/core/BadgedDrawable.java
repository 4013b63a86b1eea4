/*
 * Draws the wrapped icon first and the badge over it. The badge's square bounds are worked out
 * again from the icon's bounds on every bounds change.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/** An icon with a badge over its bottom-right corner (a third of its size). */
public final class BadgedDrawable extends DrawableWrapper {
    public final Drawable badge;

    public BadgedDrawable(Drawable icon, Drawable badge) {
        super(icon);
        this.badge = badge;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // For 90×120 bounds the badge is 30 px square, with its corner on the icon's bottom-right
        // corner.
        int size = Math.min(bounds.width(), bounds.height()) / 3;
        badge.setBounds(bounds.right - size, bounds.bottom - size, bounds.right, bounds.bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        badge.draw(canvas);
    }
}
