package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds list rows to their items.
 */
public class ItemBinder {
    /**
     * Binds holder's row again: asks its adapter to redraw the row at the holder's position (with
     * payload when it is not 0). Does nothing for a row no longer in an adapter.
     */
    public static void bind(ItemHolder holder, int payload) {
        RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter = holder.getBindingAdapter();
        int position = holder.getBindingAdapterPosition();
        if (adapter == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        if (payload == 0) {
            adapter.notifyItemChanged(position);
        } else {
            adapter.notifyItemChanged(position, payload);
        }
    }
}
