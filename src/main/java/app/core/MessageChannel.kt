package app.core

import kotlinx.coroutines.channels.Channel

/**
 * The queue of a [WriteActor]: an unlimited kotlinx channel whose [trySend] answers as frames check
 * it: Unit when sent, a [ClosedResult] once closed.
 */
class MessageChannel {
    private val channel = Channel<Any?>(Channel.UNLIMITED)

    fun trySend(message: Any?): Any? {
        val result = channel.trySend(message)
        return when {
            result.isSuccess -> UnitValue.INSTANCE
            result.isClosed -> ClosedResult(result.exceptionOrNull())
            else -> FailedResult()
        }
    }

    /** The next message, waiting for one. */
    suspend fun receive(): Any? = channel.receive()

    /** The next message, or null when none is queued. */
    fun tryReceive(): Any? = channel.tryReceive().getOrNull()

    fun close(cause: Throwable?) {
        channel.close(cause)
    }

    /** Closes the channel; with cancel, the messages still queued are dropped too. */
    fun close(cause: Throwable?, cancel: Boolean) {
        if (cancel) {
            channel.cancel(cause as? java.util.concurrent.CancellationException)
        } else {
            channel.close(cause)
        }
    }

    /** Sends the message, waiting while the channel is full. */
    suspend fun send(message: Any?) {
        channel.send(message)
    }
}
