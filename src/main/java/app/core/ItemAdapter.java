package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list adapter of {@link PreviewItem}s (theme cards, wallpaper tiles, sheet tiles): each item's
 * layout is its view type, rows are {@link BindableViewHolder}s that subclasses make for a layout,
 * and a new list is diffed against the shown one.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<BindableViewHolder> implements AdapterHost {
    /** The items shown, in order. */
    public List<PreviewItem> items = Collections.emptyList();
    /** The list the adapter is attached to, and its context; null while not attached. */
    public RecyclerView recyclerView;
    public android.content.Context context;

    /** The holder for a row of {@code layoutId} inflated as {@code view}. */
    protected abstract BindableViewHolder createHolder(int layoutId, View view);

    /** Shows {@code newItems}, animating what changed. */
    public void submit(List<? extends PreviewItem> newItems) {
        List<PreviewItem> old = items;
        List<PreviewItem> next = new ArrayList<>(newItems);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.size();
            }

            @Override
            public int getNewListSize() {
                return next.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return old.get(oldPosition).areItemsTheSame(next.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return old.get(oldPosition).areContentsTheSame(next.get(newPosition));
            }
        });
        items = next;
        diff.dispatchUpdatesTo(this);
    }

    /** The item shown at {@code position}. */
    public PreviewItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutId();
    }

    @Override
    public BindableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return createHolder(viewType, view);
    }

    @Override
    public void onBindViewHolder(BindableViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
        this.context = null;
    }

    /**
     * Makes view of the holder's row answer taps: a tap runs onClick with the view and the item
     * the row shows.
     */
    public void bindClick(BindableViewHolder holder, View view, CoroutineFunction onClick) {
        view.setOnClickListener(clicked -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                onClick.invoke(clicked, getItem(position));
            }
        });
    }

    @Override
    public void onViewRecycled(BindableViewHolder holder) {
        holder.onUnbind();
    }
}
