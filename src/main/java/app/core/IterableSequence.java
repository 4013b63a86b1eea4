package app.core;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** The elements of an iterable as a sequence (Kotlin's asSequence); kind 1 is that, the one kind. */
public final class IterableSequence implements Sequence<Object> {
    public final int kind;
    private final Iterable<?> source;

    public IterableSequence(int kind, Iterable<?> source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Object> iterator() {
        return (Iterator<Object>) source.iterator();
    }
}
