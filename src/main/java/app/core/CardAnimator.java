package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Redraws the rows of the home screen list: {@link #scheduler} has a row bound again with a
 * payload (so it can animate the change); {@link #cancel} stops a row's running animation.
 */
public final class CardAnimator {
    /** Has rows bound again. */
    public static final class Scheduler {
        public final RecyclerView.Adapter<?> adapter;

        public Scheduler(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
        }

        /** Binds {@code count} rows from {@code position} again with {@code payload}, on the next frame. */
        public void schedule(int position, Object payload, int count) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> adapter.notifyItemRangeChanged(position, count, payload));
        }
    }

    public final RecyclerView list;
    public final Scheduler scheduler;

    public CardAnimator(RecyclerView list, RecyclerView.Adapter<?> adapter) {
        this.list = list;
        this.scheduler = new Scheduler(adapter);
    }

    /** Stops the animation running on the row at {@code position}, if it is shown. */
    public void cancel(int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            View view = holder.itemView;
            view.animate().cancel();
        }
    }
}
