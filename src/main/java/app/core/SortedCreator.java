package app.core;

import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;

/** Builds an empty sorted container: kind 26 a TreeSet, kind 25 a ConcurrentSkipListMap. */
public final class SortedCreator implements ValueProvider2 {
    public final int kind;

    public SortedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object provideValue() {
        return kind == 25 ? new ConcurrentSkipListMap() : new TreeSet();
    }
}
