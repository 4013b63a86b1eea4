package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The load of a [ListenerRegistration] (kind 28, the one kind): runs the registration's load and
 * then ends its task ([Listener.finish]), whether the load succeeded or failed.
 */
class LoadBlock(
    private val registration: ListenerRegistration,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            (registration.load as suspend CoroutineScope.() -> Any?).invoke(scope)
        } finally {
            registration.listener?.finish()
        }
    }
}
