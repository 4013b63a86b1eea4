package app.core

import kotlinx.coroutines.flow.StateFlow

/**
 * Read-only view of a state flow: the owner keeps the mutable flow, holders of this view can only
 * read and collect it (kotlinx's asStateFlow() wrapper).
 */
class ConsentStateHolder<T>(private val flow: StateFlow<T>) : StateFlow<T> by flow {
    /** The state as a flow (this view itself). */
    val state: StateFlow<T>
        get() = this
}
