package app.core

import java.io.Closeable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ReceiveChannel

// Kotlin runtime and library calls, under the names the category database loader gives them.

/** The frame as its dispatcher resumes it (kotlin.coroutines' intercepted). */
object Y6EFS2hRf7wBAklOlVwE7NPQ {
    @JvmStatic
    fun <T> iFor8SVLwiogzFKKahzkmdaTmq(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()
}

/** Closing resources (Kotlin's closeFinally). */
object ds7RUqbiL5QzFY6qaHhcHyR {
    /** Closes [closeable], keeping [cause] as the failure when closing fails too. */
    @JvmStatic
    fun A6KqfG5IZVov1JjWJ36eYKqhYX(closeable: Closeable?, cause: Throwable?) = Closeables.closeFinally(closeable, cause)
}

/**
 * A result as a suspend lambda returns it (Kotlin's Result, boxed): [szRaOYk1SsGxRkFQ2p] is the
 * raw outcome, the value or a failure (see [zlSfKhRyheyHkD1R0Tz]).
 */
class wBaELOSPHgs7UeR3Sw1f5RgRenfFM<T>(@JvmField val szRaOYk1SsGxRkFQ2p: Any?)

/** The raw failed outcome holding [exception] (Kotlin's createFailure). */
fun zlSfKhRyheyHkD1R0Tz(exception: Throwable): Any = OutcomeUtils.failure(exception)

/** Channel receives from frames that pass themselves as the continuation. */
object GbqnwQRlLpOlGZptyA {
    /** The next element of [channel] (ReceiveChannel.receive): COROUTINE_SUSPENDED or the element. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun cFI1WcA4mItVdaSB(channel: ReceiveChannel<*>, continuation: Continuation<*>): Any? =
        (suspend { channel.receive() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** A Play Billing result (response code and debug message). */
typealias VPgyEVdlr0wUz5o97qEstmFMK = BillingUtils.Response

/** The result's response code. */
val BillingUtils.Response.szRaOYk1SsGxRkFQ2p: Int
    get() = code
