package app.core

import kotlinx.coroutines.CompletableDeferred

/** A value that is completed once, later, and awaited meanwhile: kotlinx' [CompletableDeferred]. */
class CompletableValue : CompletableDeferred<Any?> by CompletableDeferred()

/** Makes [CompletableValue]s. */
object CompletableValues {
    @JvmStatic
    fun create(): CompletableValue = CompletableValue()
}
