package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.ensureActive

/**
 * Suspend lambda bodies of a [WriteActor] launched as coroutines (scope, continuation); [kind]
 * selects the body. Kind 2 is the consumer: it hands queued messages to the actor one at a time
 * until its counter shows none left (CoroutineBody 15 launches it).
 */
class ActorBlock(
    private val actor: WriteActor,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : CoroutineFunction {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private suspend fun run() {
        when (kind) {
            2 -> {
                check(actor.counter.count.get() > 0)
                do {
                    actor.scope.ensureActive()
                    actor.consumeMessage(actor.channel.receive())
                } while (actor.counter.count.decrementAndGet() != 0)
            }
            else -> throw IllegalStateException("ActorBlock: unknown kind $kind")
        }
    }
}
