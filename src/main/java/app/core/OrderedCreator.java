package app.core;

import java.util.ArrayDeque;
import java.util.TreeMap;

/** Builds an empty ordered container: kind 26 an ArrayDeque (queues), kind 25 a TreeMap. */
public final class OrderedCreator implements ValueProvider2 {
    public final int kind;

    public OrderedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object provideValue() {
        return kind == 25 ? new TreeMap() : new ArrayDeque();
    }
}
