package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex

/** A change to a state: what the state becomes when the change is applied. */
fun interface Change {
    fun applyTo(state: Any?): Any?
}

/** Receives the states a [StateStore] reduces to, and holds the newest in [state]. */
class StateSink(initial: Any?) {
    private val flow = MutableStateFlow(initial)

    val state: StateFlow<Any?> get() = flow

    fun update(value: Any?) {
        flow.value = value
    }
}

/**
 * A state changed one [Change] at a time: [mutex] keeps each reduce and update together, and
 * [sink] holds the state.
 */
open class StateStore(initial: Any?) {
    @JvmField
    val mutex = Mutex()

    @JvmField
    val sink = StateSink(initial)

    /** The state [change] makes of the current one. */
    open fun reduce(change: Change): Any? = change.applyTo(sink.state.value)
}
