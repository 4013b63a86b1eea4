package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.IntSupplier;

/**
 * Brings a row that just grew (an unfolded help answer) fully into view: once the list has laid
 * the row out, the list scrolls so that the row's bottom ends a margin above the list's bottom
 * (marginFraction of the list's height), and the decoration removes itself.
 */
public final class ScrollDecoration extends RecyclerView.ItemDecoration {
    public final Context context;
    public final float marginFraction;
    /** Gives the adapter position of the row to bring into view. */
    public IntSupplier offsetProvider;

    public ScrollDecoration(Context context, float marginFraction) {
        this.context = context;
        this.marginFraction = marginFraction;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        parent.removeItemDecoration(this);
        if (offsetProvider == null) {
            return;
        }
        RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(offsetProvider.getAsInt());
        if (holder == null) {
            return;
        }
        View row = holder.itemView;
        int limit = parent.getHeight() - Math.round(parent.getHeight() * marginFraction);
        int overflow = row.getBottom() - limit;
        if (overflow > 0) {
            parent.smoothScrollBy(0, Math.min(overflow, Math.max(0, row.getTop())));
        }
    }
}
