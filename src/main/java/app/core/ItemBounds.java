package app.core;

import androidx.recyclerview.widget.RecyclerView;

/** Where a list row's view is laid out (RecyclerView's ItemHolderInfo: left, top, right, bottom). */
public class ItemBounds extends RecyclerView.ItemAnimator.ItemHolderInfo {
}
