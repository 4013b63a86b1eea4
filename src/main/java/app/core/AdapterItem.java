package app.core;

/**
 * An item of the launcher's lists as their adapter shows it: its kind and stable id, the row type
 * it is shown with, how it fills a row ({@link #bind}), the version of its content (a new version
 * redraws the row) and its order among the other items.
 */
public abstract class AdapterItem implements Comparable<Object> {
    public final int kind;
    public final long stableId;

    protected AdapterItem(int kind) {
        this(kind, kind);
    }

    protected AdapterItem(int kind, long stableId) {
        this.kind = kind;
        this.stableId = stableId;
    }

    /** The row type the item is shown with. */
    public int getViewType() {
        return 0;
    }

    /** Shows the item in the row. */
    public void bind(ItemHolder holder) {
    }

    /** The row the item was shown in is recycled. */
    /**
     * The item's row was tapped, with the list's binder: an item that handles taps
     * ({@link ClickableItem}) hears it; other items do nothing.
     */
    public void bind(ItemBinder binder, ItemHolder holder, android.view.View view) {
        if (this instanceof ClickableItem) {
            ((ClickableItem) this).handleLongClick(binder, holder, view);
        }
    }

    public void onUnbind() {
    }

    /** The version of the item's content; null for content that never changes. */
    public VersionSpec getVersion() {
        return null;
    }

    /** Items are ordered by kind, then by stable id. */
    public int compareWith(AdapterItem other) {
        int byKind = Integer.compare(kind, other.kind);
        return byKind != 0 ? byKind : Long.compare(stableId, other.stableId);
    }

    @Override
    public int compareTo(Object other) {
        return compareWith((AdapterItem) other);
    }
}
