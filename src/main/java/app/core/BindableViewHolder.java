package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView row holder that an adapter fills with one list item through {@link #bind}, and
 * tells through {@link #onUnbind} when the row is recycled.
 */
public abstract class BindableViewHolder extends RecyclerView.ViewHolder {
    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    /** Shows the given item in this row. */
    public abstract void bind(Object item);

    /** The row is recycled; by default there is nothing to stop. */
    public void onUnbind() {
    }
}
