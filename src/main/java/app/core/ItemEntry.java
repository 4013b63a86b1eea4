package app.core;

import java.util.function.Supplier;

/**
 * One entry of an {@link ItemsHolder}: its value supplies the preference keys the entry is stored
 * under.
 */
public final class ItemEntry {
    public final Supplier<? extends Iterable<?>> value;
    /** Where the entry stands in the list of its {@link ItemHost}. */
    public int position;

    public ItemEntry(Supplier<? extends Iterable<?>> value) {
        this.value = value;
    }
}
