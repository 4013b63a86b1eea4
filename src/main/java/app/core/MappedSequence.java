/*
 * Wraps a source sequence and a mapping function so that elements are mapped lazily as they are
 * iterated.
 */
package app.core;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** A sequence with each element mapped (Kotlin's Sequence.map). */
public final class MappedSequence implements Sequence<Object> {
    private final Sequence<Object> source;
    private final Function1<Object, Object> mapping;

    @SuppressWarnings("unchecked")
    public MappedSequence(Sequence source, Function1 mapping) {
        this.source = source;
        this.mapping = mapping;
    }

    @Override
    public Iterator<Object> iterator() {
        // Each call builds a new mapped view over source, so every iterator restarts the source's
        // own iteration and applies the mapping to each element again.
        return SequencesKt.map(source, mapping).iterator();
    }
}
