package app.core;

import java.util.Arrays;

/**
 * A set of changed objects in open-addressing form, as a change notifier reads it: {@link
 * #elements} holds the objects (capacity 2^n - 1) and {@link #metadata} one byte per slot, eight
 * slots to a word: a byte below 0x80 marks a used slot, 0x80 an empty one, and 0xFF at index
 * capacity is the end marker. The words after the last full group are padding.
 */
public final class HashSetBuffer {
    private static final long EMPTY_GROUP = 0x8080808080808080L;

    public Object[] elements;
    public long[] metadata;

    public HashSetBuffer() {
        allocate(7);
    }

    private void allocate(int capacity) {
        elements = new Object[capacity];
        metadata = new long[(capacity + 15) / 8];
        clear();
    }

    /** Adds the object unless it is in the set; returns whether it was added. */
    public boolean add(Object element) {
        int free = -1;
        for (int i = 0; i < elements.length; i++) {
            if (isUsed(i)) {
                if (elements[i].equals(element)) {
                    return false;
                }
            } else if (free < 0) {
                free = i;
            }
        }
        if (free < 0) {
            Object[] old = elements;
            allocate(old.length * 2 + 1);
            for (Object item : old) {
                add(item);
            }
            return add(element);
        }
        elements[free] = element;
        setByte(free, element.hashCode() & 0x7F);
        return true;
    }

    public boolean isEmpty() {
        for (int i = 0; i < elements.length; i++) {
            if (isUsed(i)) {
                return false;
            }
        }
        return true;
    }

    /** Empties the set. */
    public void clear() {
        Arrays.fill(elements, null);
        Arrays.fill(metadata, EMPTY_GROUP);
        setByte(elements.length, 0xFF);
    }

    private boolean isUsed(int slot) {
        return ((metadata[slot >> 3] >>> ((slot & 7) * 8)) & 0xFFL) < 0x80L;
    }

    private void setByte(int slot, int value) {
        int shift = (slot & 7) * 8;
        metadata[slot >> 3] = (metadata[slot >> 3] & ~(0xFFL << shift)) | ((long) value << shift);
    }
}
