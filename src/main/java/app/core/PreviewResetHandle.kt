package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The preview of a customisation dialog: [reset] runs its [task] (a suspend function making what
 * the preview shows) again in the scope it was bound to, dropping a run still under way; [image]
 * holds the latest result.
 */
class PreviewResetHandle(private val task: Any) {
    @JvmField
    val image = MutableStateFlow<Any?>(null)

    private var scope: CoroutineScope? = null
    private var job: Job? = null

    fun bind(scope: CoroutineScope) {
        this.scope = scope
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun reset() {
        val bound = scope ?: return
        job?.cancel()
        job = bound.launch {
            image.value = (task as suspend () -> Any?).invoke()
        }
    }
}
