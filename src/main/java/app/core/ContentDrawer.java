package app.core;

import android.graphics.Canvas;

/**
 * Draws over a view's own content: {@link #drawContent} paints the content onto the canvas, and
 * whatever is drawn after it appears on top.
 */
public final class ContentDrawer {
    public final Canvas canvas;
    private final Runnable content;

    public ContentDrawer(Canvas canvas, Runnable content) {
        this.canvas = canvas;
        this.content = content;
    }

    public void drawContent() {
        content.run();
    }
}
