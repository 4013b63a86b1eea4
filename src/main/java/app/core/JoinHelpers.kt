package app.core

/**
 * Joins items into text (Kotlin's joinToString): [defaults] has a bit set for each argument left
 * to its default, as joinToString's own mask: bit 0 separator (", "), bit 1 prefix (""), bit 2
 * postfix ("") and bit 5 transform (toString).
 */
object JoinHelpers {
    fun <T> joinItems(
        items: Iterable<T>,
        separator: CharSequence?,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((T) -> CharSequence)?,
        defaults: Int
    ): String = items.joinToString(
        separator = if (defaults and 1 != 0 || separator == null) ", " else separator,
        prefix = if (defaults and 2 != 0 || prefix == null) "" else prefix,
        postfix = if (defaults and 4 != 0 || postfix == null) "" else postfix,
        transform = if (defaults and 32 != 0) null else transform
    )
}
