package app.core;

/** Gives the current items of a {@link ListHolder} as one snapshot. */
public final class SnapshotStore {
    private final ListHolder holder;

    public SnapshotStore(ListHolder holder) {
        this.holder = holder;
    }

    public ListSnapshot snapshot() {
        return holder.list;
    }
}
