/*
 * Adds sorted-set views to the filtered set. Each range view wraps the backing set's range in a
 * new filter with the same predicate, and both ends are found by searching the backing set.
 */
package app.core

import com.google.common.base.Predicate
import java.util.SortedSet

/** A [PredicateSet] over a sorted set, keeping its order (Guava's Sets.filter of a SortedSet). */
class PredicateSortedSet(
    unfiltered: SortedSet<*>,
    predicate: Predicate<Any?>
) : PredicateSet(unfiltered, predicate), SortedSet<Any?> {

    private val sorted: SortedSet<Any?> get() = unfiltered as SortedSet<Any?>

    override fun comparator(): Comparator<in Any?>? = sorted.comparator()

    override fun subSet(fromElement: Any?, toElement: Any?): SortedSet<Any?> =
        PredicateSortedSet(sorted.subSet(fromElement, toElement), predicate)

    override fun headSet(toElement: Any?): SortedSet<Any?> = PredicateSortedSet(sorted.headSet(toElement), predicate)

    override fun tailSet(fromElement: Any?): SortedSet<Any?> = PredicateSortedSet(sorted.tailSet(fromElement), predicate)

    /**
     * Returns the iterator's first accepted element, and throws NoSuchElementException when none
     * passes.
     */
    override fun first(): Any? = iterator().next()

    override fun last(): Any? {
        var rest: SortedSet<Any?> = sorted
        // Walks down from the backing set's last element, narrowing to the head set below each
        // refused candidate. If nothing passes, last() on the emptied range throws
        // NoSuchElementException.
        while (true) {
            val candidate = rest.last()
            if (predicate.apply(candidate)) return candidate
            rest = rest.headSet(candidate)
        }
    }
}
