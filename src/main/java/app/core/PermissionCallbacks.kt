package app.core

import kotlinx.coroutines.CompletableDeferred

/**
 * Callbacks the launcher activity registers for runtime permission requests.
 */
class PermissionCallbacks {
    /** Launches the system prompt for a permission; delivers its status. */
    val requestPermission = CallbackSlot<(String) -> Unit, PermissionStatus>()
}

/**
 * A launcher registered by an activity and the result it delivers: [awaitCallback] starts a request
 * through the launcher and suspends until [deliver] is called with the result.
 */
class CallbackSlot<L, R> {
    var launcher: L? = null
    private var pending: CompletableDeferred<R>? = null

    suspend fun awaitCallback(start: (L) -> Unit): R {
        val result = CompletableDeferred<R>()
        pending = result
        start(launcher ?: error("No launcher registered"))
        return result.await()
    }

    fun deliver(result: R) {
        pending?.complete(result)
        pending = null
    }
}
