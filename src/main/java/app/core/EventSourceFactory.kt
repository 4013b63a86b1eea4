package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The in-process stream of the analytics events the launcher logs (each event a map of its
 * parameters), for debug tools such as [DebugEventOverlay]. [EventLogger] publishes into it.
 */
class EventSourceFactory {
    // Events logged while nobody collects are dropped; a slow collector loses the oldest ones.
    private val stream = MutableSharedFlow<Map<String, Any?>>(
        extraBufferCapacity = 64,
        onBufferOverflow = kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
    )

    /** The stream of every event logged from now on. */
    fun default(): EventSource = EventSource(stream.asSharedFlow())

    internal fun publish(event: Map<String, Any?>) {
        stream.tryEmit(event)
    }
}

/** A view of the logged events: [events] emits each one as it is logged. */
class EventSource(val events: Flow<Map<String, Any?>>)

/** Logs one analytics event, its parameters filled in by [block], into the [EventSourceFactory]. */
class EventLogger(private val source: EventSourceFactory) {
    fun log(block: MutableMap<String, Any?>.() -> Unit) {
        source.publish(LinkedHashMap<String, Any?>().apply(block))
    }
}
