package app.core;

/**
 * A selection that moved away from the item a handler waited on ({@link ItemSelectionHandler}),
 * with the id it moved to.
 */
public final class SelectionEvent {
    public final Selection selection;
    public final String id;

    public SelectionEvent(Selection selection, String id) {
        this.selection = selection;
        this.id = id;
    }
}
