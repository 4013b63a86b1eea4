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
 * A state changed one change at a time: a change is reduced with the current state into the next
 * one (by [reducer] when the store has one, else a [Change] applies itself); [mutex] keeps each
 * reduce and update together, and [sink] holds the state.
 */
open class StateStore @JvmOverloads constructor(
    initial: Any?,
    private val reducer: Function2<Any?, Any?, Any?>? = null,
) {
    @JvmField
    val mutex = Mutex()

    @JvmField
    val sink = StateSink(initial)

    /** The state [change] makes of the current one. */
    open fun reduce(change: Any?): Any? =
        if (reducer != null) reducer.invoke(sink.state.value, change) else (change as Change).applyTo(sink.state.value)
}
