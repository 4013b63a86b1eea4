package app.core;

import java.util.function.Consumer;

/**
 * An item the user renames ({@link #item}, a {@link LauncherItem}): the new name is shown as the
 * item's label and handed to {@link #store}, which keeps it (an app's App row); {@link #renaming}
 * is on while the rename dialog is open.
 */
public final class RenameTarget {
    public final Object item;
    public final Consumer<CharSequence> store;
    public volatile boolean renaming;

    public RenameTarget(Object item, Consumer<CharSequence> store) {
        this.item = item;
        this.store = store;
    }

    /** Gives the item the new name and keeps it. */
    public void rename(CharSequence name) {
        ((LauncherItem) item).label = name;
        store.accept(name);
    }
}
