package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Whether something is ready to be shown; observers follow [ready]. */
class ReadyState {
    private val state = MutableStateFlow(false)

    val ready: StateFlow<Boolean> = state.asStateFlow()

    fun setValue(value: Boolean) {
        state.value = value
    }
}
