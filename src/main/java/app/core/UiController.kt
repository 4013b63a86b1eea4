package app.core

import dralalio.launcher.ui.UiAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/** Drives a screen's UI from outside it: sends it [UiAction]s and runs work on its behalf. */
interface UiController {
    /** Sends [action] to the UI. */
    operator fun invoke(action: UiAction)

    /** Runs [block] in the UI's scope. */
    fun resolve(block: suspend () -> Unit)
}

/** A [UiController] whose UI collects [actions]; work runs in [scope]. */
class UiControllerImpl(private val scope: CoroutineScope) : UiController {
    private val pending = MutableSharedFlow<UiAction>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** The actions sent to the UI, in order. */
    val actions: SharedFlow<UiAction> get() = pending

    override fun invoke(action: UiAction) {
        pending.tryEmit(action)
    }

    override fun resolve(block: suspend () -> Unit) {
        scope.launch { block() }
    }

    /** Sends the dialog [build] makes to the UI. */
    fun showDialog(build: () -> UiAction) {
        invoke(build())
    }
}
