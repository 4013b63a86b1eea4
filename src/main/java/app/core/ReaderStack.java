package app.core;

import androidx.collection.ArrayMap;

/**
 * androidx's ArrayMap, a memory-saving map for a handful of entries.
 */
public class ReaderStack extends ArrayMap {
    public ReaderStack(int capacity) {
        super(capacity);
    }
}
