package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app list's RecyclerView, whose item animations can be paused while the list jumps.
 */
public final class ListHost {
    public final RecyclerView recyclerView;
    private RecyclerView.ItemAnimator savedAnimator;

    public ListHost(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Turns item animations off (keeping the animator) or back on. */
    public void setAnimationsEnabled(boolean enabled) {
        RecyclerView.ItemAnimator current = recyclerView.getItemAnimator();
        if (enabled) {
            if (current == null && savedAnimator != null) {
                recyclerView.setItemAnimator(savedAnimator);
            }
            savedAnimator = null;
        } else if (current != null) {
            savedAnimator = current;
            recyclerView.setItemAnimator(null);
        }
    }
}
