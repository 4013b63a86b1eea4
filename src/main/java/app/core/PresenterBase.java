package app.core;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Presents a list of {@link AdapterItem}s in rows: {@link #findHolder} gives the item a row
 * shows, and {@link #binder} redraws rows.
 */
public class PresenterBase {
    public final List<AdapterItem> items;
    public final ItemBinder binder;

    public PresenterBase(List<AdapterItem> items, ItemBinder binder) {
        this.items = items;
        this.binder = binder;
    }

    /** The item the row holder shows now; null when the row shows none. */
    public AdapterItem findHolder(ItemHolder holder) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }
}
