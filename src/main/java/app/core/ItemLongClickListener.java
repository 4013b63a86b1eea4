package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press listener of a list row: runs {@code action} on the entry the row shows, through
 * {@code adapter}. {@code kind} 1 is an icon list row.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final RecyclerView.ViewHolder holder;
    public final ItemAction action;
    public final IconListAdapter adapter;
    public final int kind;

    public ItemLongClickListener(RecyclerView.ViewHolder holder, ItemAction action, IconListAdapter adapter, int kind) {
        this.holder = holder;
        this.action = action;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        action.invoke(adapter, adapter.getItem(position));
        return true;
    }
}
