package app.core

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/** A stored value exposed as a state flow (e.g. the sticky consent bit mask): see [UpstreamFlowImpl]. */
interface UpstreamFlow

/**
 * An optional int preference under [key] as a mutable state flow: [mutableFlow] starts with the
 * stored value (null when absent), and each value set on it is written back (null removes it).
 */
class UpstreamFlowImpl(private val preferences: SharedPreferences, private val key: String) : UpstreamFlow {
    private val state = MutableStateFlow(if (preferences.contains(key)) preferences.getInt(key, 0) else null)

    val mutableFlow: MutableStateFlow<Int?> = object : MutableStateFlow<Int?> by state {
        override var value: Int?
            get() = state.value
            set(newValue) {
                store(newValue)
                state.value = newValue
            }

        override fun compareAndSet(expect: Int?, update: Int?): Boolean {
            if (!state.compareAndSet(expect, update)) return false
            store(update)
            return true
        }

        override suspend fun emit(value: Int?) {
            this.value = value
        }

        override fun tryEmit(value: Int?): Boolean {
            this.value = value
            return true
        }
    }

    private fun store(value: Int?) {
        val editor = preferences.edit()
        if (value == null) editor.remove(key) else editor.putInt(key, value)
        editor.apply()
    }
}
