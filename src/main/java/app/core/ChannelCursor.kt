package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Walks the elements of [channel] from a hand-written frame (CoroutineBody 27): [hasNext] is the
 * channel iterator's suspending hasNext, returning COROUTINE_SUSPENDED or the answer and resuming
 * the continuation with it; [next] then returns the element.
 */
class ChannelCursor(channel: ReceiveChannel<Any?>) {
    private val iterator = channel.iterator()

    fun hasNext(continuation: Continuation<Boolean>): Any? =
        (suspend { iterator.hasNext() }).startCoroutineUninterceptedOrReturn(continuation)

    fun next(): Any? = iterator.next()
}
