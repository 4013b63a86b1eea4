package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a series of entries in the order they are added; each entry has a fraction, a kind and
 * an offset.
 */
public final class SeriesBuilder {
    /** One entry of the series. */
    public static final class Entry {
        public final float fraction;
        public final int kind;
        public final int offset;

        public Entry(float fraction, int kind, int offset) {
            this.fraction = fraction;
            this.kind = kind;
            this.offset = offset;
        }
    }

    public final List<Entry> entries = new ArrayList<>();

    public void add(float fraction, int kind, int offset) {
        entries.add(new Entry(fraction, kind, offset));
    }
}
