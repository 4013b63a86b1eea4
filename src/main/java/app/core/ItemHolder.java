package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a list: RecyclerView's view holder around the row's view. */
public class ItemHolder extends RecyclerView.ViewHolder {
    /** The item the row shows; null until the row is bound. */
    public LauncherItem item;
    /** The row's view (the holder's itemView). */
    public final View root;

    public ItemHolder(View itemView) {
        super(itemView);
        this.root = itemView;
    }
}
