/*
 * Wraps a source sequence and a test, building a lazy filtered view each time it is iterated.
 */
package app.core;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** The elements of a sequence that pass a test (Kotlin's Sequence.filter). */
public final class FilteredSequence implements Sequence<Object> {
    private final Sequence<Object> source;
    private final Function1<Object, Boolean> predicate;

    @SuppressWarnings("unchecked")
    public FilteredSequence(Sequence source, Function1 predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Iterator<Object> iterator() {
        // A fresh filter per call lets the sequence be walked again whenever source allows it; the
        // predicate must return a Boolean.
        return SequencesKt.filter(source, predicate).iterator();
    }
}
