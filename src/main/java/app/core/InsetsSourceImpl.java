package app.core;

import android.graphics.Rect;

import java.util.ArrayList;

/**
 * Holds the window insets and tells the listeners when they change.
 */
public final class InsetsSourceImpl implements InsetsSource {
    public final ArrayList<ScrollSourceListener> listeners = new ArrayList<>();
    public final Rect insets = new Rect();

    public void setInsets(Rect value) {
        if (insets.equals(value)) return;
        insets.set(value);
        for (ScrollSourceListener listener : new ArrayList<>(listeners)) {
            listener.onDataChanged();
        }
    }
}
