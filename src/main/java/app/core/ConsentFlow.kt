package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A mutable state flow (kotlinx's MutableStateFlow): its owner sets the value, readers collect it
 * (AudioFocusHolder's player status, the themes carousel's scroll state, a closing task's state,
 * the drawer entries a notification source publishes).
 * [replace] (also called as [stop] and [restore]) is the update step kotlinx's StateFlowImpl keeps
 * internal.
 */
class ConsentFlow<T>(initialValue: T) : MutableStateFlow<T> by MutableStateFlow(initialValue) {
    /**
     * Sets [value] (StateFlowImpl.updateState): with no [expected] value unconditionally, else only
     * while the flow still holds [expected]. True when it was set.
     */
    @Suppress("UNCHECKED_CAST")
    fun replace(expected: Any?, value: T): Boolean {
        if (expected == null) {
            this.value = value
            return true
        }
        return compareAndSet(expected as T, value)
    }

    /** The same as [replace] (StateFlowImpl.updateState). */
    fun updateState(expected: Any?, value: T): Boolean = replace(expected, value)

    /** [replace] as a closing task calls it, e.g. to move its owner's state to shut down. */
    fun stop(expected: Any?, value: T): Boolean = replace(expected, value)

    /** [replace] as a notification source calls it to publish the drawer's entries. */
    fun restore(expected: Any?, value: T): Boolean = replace(expected, value)
}
