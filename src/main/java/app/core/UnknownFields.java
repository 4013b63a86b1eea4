package app.core;

import java.util.Arrays;

/**
 * Fields of a message that its schema does not know, kept as tags and values so they survive a
 * round trip (protobuf's UnknownFieldSetLite). {@link #EMPTY} is shared and frozen.
 */
public final class UnknownFields {
    public static final UnknownFields EMPTY = new UnknownFields(0, new int[0], new Object[0], false);

    public int count;
    public int[] tags;
    public Object[] values;
    /** The serialized size once worked out, else -1. */
    public int memoizedSize = -1;
    public boolean mutable;

    private UnknownFields(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    /** A new, empty set that takes fields. */
    public static UnknownFields create() {
        return new UnknownFields(0, new int[8], new Object[8], true);
    }

    /** Adds a field under tag (field number and wire type). */
    public void storeField(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        if (count == tags.length) {
            int capacity = Math.max(8, count * 2);
            tags = Arrays.copyOf(tags, capacity);
            values = Arrays.copyOf(values, capacity);
        }
        tags[count] = tag;
        values[count] = value;
        count++;
        memoizedSize = -1;
    }

    /** Adds every field of other after these. */
    public void mergeFrom(UnknownFields other) {
        for (int i = 0; i < other.count; i++) {
            storeField(other.tags[i], other.values[i]);
        }
    }

    public void makeImmutable() {
        mutable = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownFields)) {
            return false;
        }
        UnknownFields other = (UnknownFields) obj;
        if (count != other.count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            if (tags[i] != other.tags[i] || !ObjectsUtil.areEqual(values[i], other.values[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 17 * 31 + count;
        for (int i = 0; i < count; i++) {
            hash = hash * 31 + tags[i];
            hash = hash * 31 + (values[i] == null ? 0 : values[i].hashCode());
        }
        return hash;
    }
}
