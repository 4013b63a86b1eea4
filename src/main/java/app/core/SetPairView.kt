package app.core

/**
 * A live view of the union of two sets (Guava's Sets.union): the elements of [first], then those
 * of [second] not in [first].
 */
class SetPairView(private val first: Set<*>, private val second: Set<*>) : AbstractSet<Any?>() {
    override val size: Int
        get() = first.size + second.count { !(first as Set<Any?>).contains(it) }

    override fun contains(element: Any?): Boolean =
        (first as Set<Any?>).contains(element) || (second as Set<Any?>).contains(element)

    override fun isEmpty(): Boolean = first.isEmpty() && second.isEmpty()

    override fun iterator(): Iterator<Any?> =
        (first.asSequence() + second.asSequence().filter { !(first as Set<Any?>).contains(it) }).iterator()
}
