package app.core;

/** Passes a list's changes on to the adapter that shows the list. */
public final class AdapterUpdateCallback {
    public final ListUpdateListener adapter;

    public AdapterUpdateCallback(ListUpdateListener adapter) {
        this.adapter = adapter;
    }
}
