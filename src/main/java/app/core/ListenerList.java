package app.core;

import java.util.ArrayList;

/**
 * Listeners (or pending entries) in the order they were added. Callers walk {@link #entries} from
 * the end, so an entry may remove itself while it is being called.
 */
public final class ListenerList<T> {
    public final ArrayList<T> entries = new ArrayList<>();

    /** The entries, as callers that walk them name them. */
    public ArrayList<T> getItems() {
        return entries;
    }

    public void add(T entry) {
        entries.add(entry);
    }

    public boolean remove(T entry) {
        return entries.remove(entry);
    }
}
