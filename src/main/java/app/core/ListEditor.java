package app.core;

/** What decides which transform stages of an item apply: the flags of {@link #listener}. */
public final class ListEditor {
    public final FlagHolder listener;

    public ListEditor(FlagHolder listener) {
        this.listener = listener;
    }
}
