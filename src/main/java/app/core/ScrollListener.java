package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listeners of the launcher's sheets, by {@link #kind}: 2 shows the preview sheet's divider
 * while its list is scrolled away from the top.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final ViewRefs views;

    public ScrollListener(int kind, ViewRefs views) {
        this.kind = kind;
        this.views = views;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (kind != 2) {
            throw new IllegalStateException("No scroll listener " + kind);
        }
        if (views.divider != null) {
            views.divider.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
