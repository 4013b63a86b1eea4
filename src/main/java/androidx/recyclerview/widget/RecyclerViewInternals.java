package androidx.recyclerview.widget;

import android.view.View;

/**
 * The steps of RecyclerView's own item animation that the launcher's animation callbacks repeat
 * (RecyclerView keeps them package-private): taking a row out of the scrap, keeping a leaving
 * row's view attached while it animates, running the pending animations on the next frame and
 * telling a row's listeners it was detached.
 */
public final class RecyclerViewInternals {
    private RecyclerViewInternals() {
    }

    public static void unscrapView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        recyclerView.mRecycler.unscrapView(holder);
    }

    /** Keeps the row's view in the list while it animates (RecyclerView's addAnimatingView). */
    public static void addAnimatingView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        boolean alreadyParented = view.getParent() == recyclerView;
        recyclerView.mRecycler.unscrapView(recyclerView.getChildViewHolder(view));
        if (holder.isTmpDetached()) {
            recyclerView.mChildHelper.attachViewToParent(view, -1, view.getLayoutParams(), true);
        } else if (!alreadyParented) {
            recyclerView.mChildHelper.addView(view, true);
        } else {
            recyclerView.mChildHelper.hide(view);
        }
    }

    public static void postAnimationRunner(RecyclerView recyclerView) {
        recyclerView.postAnimationRunner();
    }

    public static void dispatchChildDetached(RecyclerView recyclerView, View child) {
        recyclerView.dispatchChildDetached(child);
    }

    /** Whether the row's item was removed from the adapter (it leaves the list). */
    public static boolean isRemoved(RecyclerView.ViewHolder holder) {
        return holder.isRemoved();
    }
}
