package app.core

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job

/**
 * Runs queued messages one at a time in [scope] (DataStore's SimpleActor, internal to the library).
 * A sender puts a message on [channel]; when [counter] shows no consumer running it launches one
 * (ActorBlock kind 2) that hands each message to [consumeMessage] until none is left. When [scope]
 * ends, [onComplete] runs, the channel closes and every message still queued has its ack failed.
 */
class WriteActor(
    @JvmField val scope: Scope,
    onComplete: (Throwable?) -> Unit,
    @JvmField val consumeMessage: suspend (Any?) -> Unit,
) {
    @JvmField
    val channel = MessageChannel()

    @JvmField
    val counter = CounterBox()

    init {
        scope.coroutineContext[Job]?.invokeOnCompletion { cause ->
            onComplete(cause)
            channel.close(cause)
            while (true) {
                val message = channel.tryReceive() as UpdateMessage? ?: break
                message.ack.completeExceptionally(
                    cause ?: CancellationException("DataStore scope was cancelled before updateData could complete"))
            }
        }
    }
}
