package app.core;

/**
 * Lays out a screen's content; {@link #bindContent} binds the content views to the current layout
 * again (the debug menu runs it on demand).
 */
public abstract class LayoutHelper {
    public abstract void bindContent();

    /**
     * Lays content out in a box of size (width in the high 32 bits, height in the low ones, as
     * {@link LayoutBounds#size}) less the insets of rect on each side. mask is the callers'
     * defaults mask.
     */
    public static void layout(LayoutHelper helper, android.view.View content, long size, android.graphics.Rect rect, int mask) {
        int width = (int) (size >> 32);
        int height = (int) size;
        content.layout(rect.left, rect.top, width - rect.right, height - rect.bottom);
    }
}
