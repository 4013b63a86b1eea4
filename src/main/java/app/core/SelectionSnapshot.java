package app.core;

/**
 * The items that were selected when a selection popup opened, so cancelling it can put the
 * selection back as it was.
 */
public final class SelectionSnapshot {
    public final SelectionModel selection;
    public final Iterable<SelectableItem> items;

    public SelectionSnapshot(SelectionModel selection) {
        this.selection = selection;
        this.items = new java.util.ArrayList<>(selection.selected);
    }
}
