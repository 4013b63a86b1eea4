package app.core

import java.util.concurrent.atomic.AtomicInteger

/** Gives each suggestion source its own id, in the order the sources are made. */
object SuggestionSourceIds {
    @JvmField
    val counter = AtomicInteger()
}
