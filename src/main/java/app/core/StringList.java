package app.core;

import androidx.collection.MutableIntList;

/** A growable list of ints (AndroidX's MutableIntList), as a query's id column is read into. */
public final class StringList {
    public final MutableIntList values = new MutableIntList(16);

    public void add(int value) {
        values.add(value);
    }

    public int getSize() {
        return values.getSize();
    }

    public int get(int index) {
        return values.get(index);
    }
}
