package app.core

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableDeferred

/**
 * A queued updateData call (DataStore's Message.Update): the [transform] to run on the current
 * value, the [ack] completed with the new value, the state the caller saw ([lastState]) and the
 * caller's context ([callerContext]) the transform runs in.
 */
class UpdateMessage(
    @JvmField val transform: CoroutineFunction,
    ack: CompletableDeferred<Any?>,
    @JvmField val lastState: StoreState,
    @JvmField val callerContext: CoroutineContext,
) {
    @JvmField
    val ack: AckJob = AckJob(ack)
}
