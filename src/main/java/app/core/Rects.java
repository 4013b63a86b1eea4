package app.core;

import android.graphics.Rect;

/**
 * Rectangle helpers.
 */
public final class Rects {
    private Rects() {
    }

    /** A new rectangle: rect grown by amount on every side (shrunk for a negative amount). */
    public static Rect inflateRect(int amount, Rect rect) {
        return new Rect(rect.left - amount, rect.top - amount, rect.right + amount, rect.bottom + amount);
    }
}
