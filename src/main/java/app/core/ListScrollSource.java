package app.core;

import android.graphics.Rect;

import java.util.ArrayList;

/**
 * The list's geometry as a scrollbar needs it: where the first row sits ({@link #topOffset}), the
 * viewport height, the window insets and the scroll state. {@link #update} tells the listeners.
 */
public final class ListScrollSource implements ScrollSource {
    public final ArrayList<ScrollSourceListener> listeners = new ArrayList<>();
    public int topOffset;
    public int viewportHeight;
    public final Rect insets = new Rect();
    public final ScrollState scrollState = new ScrollState();

    public void update(int topOffset, int viewportHeight, Rect insets) {
        this.topOffset = topOffset;
        this.viewportHeight = viewportHeight;
        this.insets.set(insets);
        for (ScrollSourceListener listener : new ArrayList<>(listeners)) {
            listener.onScrollSourceChanged(this);
        }
    }
}
