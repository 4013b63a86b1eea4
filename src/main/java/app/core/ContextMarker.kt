package app.core

import kotlin.coroutines.CoroutineContext

/**
 * Marks a context as that of a [ContextPropagatingSubscriber] (kotlinx.coroutines' internal
 * UndispatchedMarker): both the element and its key.
 */
object ContextMarker : CoroutineContext.Element, CoroutineContext.Key<ContextMarker> {
    override val key: CoroutineContext.Key<*>
        get() = this
}
