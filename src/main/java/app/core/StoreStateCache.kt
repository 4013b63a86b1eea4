package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The last state of a [DataStoreCore] (DataStore's in-memory cache): [current] reads it, [flow] follows it. */
class StoreStateCache {
    private val cached = MutableStateFlow<StoreState>(UninitializedState)

    val flow: StateFlow<StoreState>
        get() = cached

    fun current(): StoreState = cached.value

    /**
     * Caches [state], unless the cache already holds a value at least as new (a write that outran
     * a slower read) or the store has ended.
     */
    fun update(state: StoreState) {
        cached.update { current ->
            val keep = current is FinalState ||
                (current is DataState && state !is FinalState && state.version <= current.version)
            if (keep) current else state
        }
    }
}
