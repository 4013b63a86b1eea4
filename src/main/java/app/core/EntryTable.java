package app.core;

/**
 * The slot arrays behind a map that its iterators walk (Kotlin's MapBuilder): keys and values by
 * slot, a presence entry per slot (negative once the slot is removed), the number of slots in use
 * and a count of structural changes.
 */
public final class EntryTable {
    public Object[] keys;
    public Object[] values;
    public int[] presence;
    public int length;
    public int modCount;
    public boolean isReadOnly;

    public EntryTable(int capacity) {
        this.keys = new Object[capacity];
        this.values = new Object[capacity];
        this.presence = new int[capacity];
    }

    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /** Empties the slot and marks it removed; iterators skip it from then on. */
    public void removeEntryAt(int index) {
        keys[index] = null;
        values[index] = null;
        presence[index] = -1;
        modCount++;
    }
}
