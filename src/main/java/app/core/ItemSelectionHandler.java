/*
 * Listens for item selections and acts on the first selection whose id differs from its key: it
 * unregisters itself, clears the pending state and dispatches a SelectionEvent carrying the
 * selection and its id.
 */
package app.core;

public final class ItemSelectionHandler implements SelectionListener {
    public final String key;
    public final Navigator navigator;
    public final StateHolder pending;
    public final CredentialJob dispatcher;

    public ItemSelectionHandler(String key, Navigator owner, StateHolder pending, CredentialJob dispatcher) {
        super();
        this.key = key;
        this.navigator = owner;
        this.pending = pending;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onCleared(ListenerOwner owner) {
    }

    @Override
    public final void onItemSelected(Selection selection, boolean hit) {
        String id;
        // Ignores a null selection, a null id, or a reselection of the same key.
        if (selection != null && (id = selection.id) != null && !id.equals(this.key)) {
            SelectionEvent event = new SelectionEvent(selection, id);
            // Removes itself before dispatching, so later selections cannot trigger a second
            // dispatch.
            this.navigator.remove(this);
            this.pending.setValue(null);
            this.dispatcher.dispatch(event);
        }
    }
}
