package app.core;

/**
 * The group of a selection: rows that share one are checked together; with clearOnSelect a
 * selection replaces the one before. {@link #INITIAL} is the stage before the user has changed
 * anything.
 */
public final class SelectionMode {
    public static final SelectionMode INITIAL = new SelectionMode(false);

    public final boolean clearOnSelect;

    public SelectionMode(boolean clearOnSelect) {
        this.clearOnSelect = clearOnSelect;
    }
}
