package app.core;

/** A widget stack that takes new widgets; {@link #hasInput} says where they are stored. */
public class ListConsumer {
    public InputSpec hasInput;

    /** The share of its row each item takes, by item key. */
    public final java.util.Map<ItemKey, ItemValue> values = new java.util.HashMap<>();

    /** The item's share of its row (a whole row when none was loaded). */
    public Entry consume(ItemKey key) {
        ItemValue value = values.get(key);
        return new Entry(value != null ? value : new ItemValue(1f));
    }

    /** An item's loaded share of its row. */
    public static final class Entry {
        public final ItemValue value;

        Entry(ItemValue value) {
            this.value = value;
        }
    }
}
