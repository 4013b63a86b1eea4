package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.CoroutineScope;

/**
 * Adapter of an icon list (such as an icon pack's icons to pick from): its rows load their icons
 * in {@code scope}, are sized by {@code iconSizer} and tell {@code listener} when an icon is tapped
 * or long-pressed.
 */
public class IconListAdapter extends ItemAdapter {
    /** What taps on the icons do. */
    public interface Listener {
        void onIconClicked(BaseMatcher item);

        void onIconLongClicked(BaseMatcher item);
    }

    public final Object iconSizer;
    public final CoroutineScope scope;
    public final Listener listener;

    public IconListAdapter(Object iconSizer, CoroutineScope scope, Listener listener) {
        this.iconSizer = iconSizer;
        this.scope = scope;
        this.listener = listener;
    }

    @Override
    protected BindableViewHolder createHolder(int layoutId, View view) {
        return new CollectionItemViewHolder(this, view);
    }

    /** Makes a tap on {@code view} run {@code action} on the item {@code holder} shows. */
    public void bindClickListener(RecyclerView.ViewHolder holder, View view, ItemAction action) {
        view.setOnClickListener(clicked -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                action.invoke(this, getItem(position));
            }
        });
    }
}
