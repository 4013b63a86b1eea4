/*
 * Adapts Kotlin sequences for Java callers: filter wraps a sequence lazily in a FilteredSequence,
 * while toList and toMutableList walk it once into a new ArrayList.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** Operations on sequences (Kotlin's kotlin.sequences). */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    public static FilteredSequence filter(Sequence sequence, Function1 predicate) {
        return new FilteredSequence(sequence, predicate);
    }

    /** A new list of the sequence's elements. */
    @SuppressWarnings("unchecked")
    public static ArrayList toMutableList(Sequence sequence) {
        // toCollection walks the whole sequence, so an endless sequence never returns.
        return (ArrayList) kotlin.sequences.SequencesKt.toCollection(sequence, new ArrayList());
    }

    public static List toList(Sequence sequence) {
        // Returns the same mutable ArrayList, not a read-only copy.
        return toMutableList(sequence);
    }
}
