package app.core

import com.google.common.base.Predicate

/** True for an element every one of [components] accepts (Guava's Predicates.and). */
class CombinedPredicate(private val components: List<Predicate<Any?>>) : Predicate<Any?> {
    override fun apply(input: Any?): Boolean = components.all { it.apply(input) }

    override fun equals(other: Any?): Boolean = other is CombinedPredicate && other.components == components

    override fun hashCode(): Int = components.hashCode() + 0x12472c2c

    override fun toString(): String = "Predicates.and(" + components.joinToString(",") + ")"
}
