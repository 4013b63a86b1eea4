package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a list: RecyclerView's view holder around the row's view. */
public class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
