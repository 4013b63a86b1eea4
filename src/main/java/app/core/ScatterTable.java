package app.core;

/**
 * Slots of a hash table as androidx.collection's scatter sets lay them out: one control byte per
 * slot, eight to a word (a byte below 0x80 marks a filled slot), and the slots' elements.
 */
public final class ScatterTable {
    public final long[] words;
    public final Object[] elements;

    public ScatterTable(long[] words, Object[] elements) {
        this.words = words;
        this.elements = elements;
    }
}
