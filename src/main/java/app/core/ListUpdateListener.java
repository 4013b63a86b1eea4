package app.core;

/** Hears of changes to a list's items by position (RecyclerView's list update callback). */
public interface ListUpdateListener {
    void notifyItemChanged(int position, Object payload, int count);

    void notifyRangeInserted(int position, int count);

    void notifyRangeRemoved(int position, int count);

    void notifyRangeChanged(int position, int count);
}
