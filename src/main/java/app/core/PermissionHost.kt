package app.core

import kotlinx.coroutines.channels.Channel

/**
 * The screen that asks for permissions and sends the user to the app's settings.
 */
interface PermissionHost

/**
 * The permission host of the launcher's activities: [waiter] resumes once the user comes back.
 */
class PermissionHostImpl : PermissionHost {
    val waiter = ResultWaiter()
}

/**
 * Suspends callers until the next result arrives.
 */
class ResultWaiter {
    private val results = Channel<Unit>(Channel.CONFLATED)

    suspend fun awaitResult() {
        results.receive()
    }

    /** Called when the result is in (the user is back); resumes one waiting caller. */
    fun onResult() {
        results.trySend(Unit)
    }
}
