package app.core;

import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

/** Builds an empty hashed container: kind 26 a LinkedHashSet, kind 25 a ConcurrentHashMap. */
public final class HashedCreator implements ValueProvider2 {
    public final int kind;

    public HashedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object provideValue() {
        return kind == 25 ? new ConcurrentHashMap() : new LinkedHashSet();
    }
}
