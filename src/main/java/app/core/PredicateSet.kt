/*
 * Filters lazily and holds no copy of its own. Membership, size and iteration each check the
 * predicate against the backing set again on every call, so later changes to that set show up at
 * once.
 */
package app.core

import com.google.common.base.Predicate

/**
 * A live view of the elements of [unfiltered] that [predicate] accepts (Guava's Sets.filter):
 * adding an element the predicate refuses throws; removing goes through to [unfiltered].
 */
open class PredicateSet(
    @JvmField val unfiltered: Set<*>,
    @JvmField val predicate: Predicate<Any?>
) : AbstractMutableSet<Any?>() {

    /**
     * Walks the whole backing set on every call, making one predicate call per element. For {1, 2,
     * 3, 4} with an even-only predicate it gives 2.
     */
    override val size: Int
        get() = unfiltered.count { predicate.apply(it) }

    override fun contains(element: Any?): Boolean =
        (unfiltered as Set<Any?>).contains(element) && predicate.apply(element)

    override fun add(element: Any?): Boolean {
        // require throws IllegalArgumentException before the backing set is touched, so a refused
        // element never reaches it.
        require(predicate.apply(element)) { "Element does not satisfy the filter: $element" }
        return (unfiltered as MutableSet<Any?>).add(element)
    }

    override fun iterator(): MutableIterator<Any?> {
        val source = (unfiltered as MutableSet<Any?>).iterator()
        return object : MutableIterator<Any?> {
            private var nextValue: Any? = null
            private var ready = false

            override fun hasNext(): Boolean {
                // Skips refused elements until one passes. The ready flag keeps the found value,
                // so repeated hasNext calls do not consume further elements.
                while (!ready && source.hasNext()) {
                    val candidate = source.next()
                    if (predicate.apply(candidate)) {
                        nextValue = candidate
                        ready = true
                    }
                }
                return ready
            }

            override fun next(): Any? {
                if (!hasNext()) throw NoSuchElementException()
                ready = false
                return nextValue
            }

            override fun remove() = source.remove()
        }
    }
}
