package app.core;

import kotlin.Unit;

/**
 * What a tap on a list row does, by kind; kind 7 tells the icon list's listener which item of
 * the adapter the tapped row shows.
 */
public final class HolderCallback implements Action {
    public final int kind;
    public final IconItemAdapter adapter;
    public final IconItemViewHolder holder;

    public HolderCallback(int kind, IconItemAdapter adapter, IconItemViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object view) {
        if (kind != 7) {
            throw new IllegalStateException("No holder callback " + kind);
        }
        int position = holder.getBindingAdapterPosition();
        if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION && adapter.onItemClick != null) {
            adapter.onItemClick.invoke(adapter.getItem(position));
        }
        return Unit.INSTANCE;
    }
}
