package app.core;

import java.util.AbstractList;

/** An array as a read-only list (kind 1: the array of a vararg call). */
public final class ArrayWrapper extends AbstractList<Object> {
    public final int kind;
    public final Object[] values;

    public ArrayWrapper(int kind, Object[] values) {
        this.kind = kind;
        this.values = values;
    }

    @Override
    public Object get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
