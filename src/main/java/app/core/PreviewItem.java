package app.core;

/**
 * An item of a diffed list (theme cards, wallpaper tiles, sheet tiles): its row layout, whether
 * another item is the same entry or has the same contents, and its sort order.
 */
public interface PreviewItem extends Comparable<Object> {
    int getLayoutId();

    boolean areItemsTheSame(Object other);

    boolean areContentsTheSame(Object other);
}
