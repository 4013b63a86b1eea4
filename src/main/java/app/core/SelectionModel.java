package app.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The items selected on a screen, in the order they were selected, and the stage of the
 * selection. Listeners hear of a change when {@link #notifyChanged} is called, so several changes
 * can be made before they are told.
 */
public final class SelectionModel {
    public final Set<SelectableItem> selected = new LinkedHashSet<>();
    public final List<Runnable> listeners = new ArrayList<>();
    public SelectionMode mode = SelectionMode.INITIAL;

    public void clear() {
        selected.clear();
    }

    /** Selects the item, or deselects it when {@code select} is false. */
    public void select(SelectableItem item, boolean select) {
        if (select) {
            selected.add(item);
        } else {
            selected.remove(item);
        }
    }

    public void notifyChanged() {
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
