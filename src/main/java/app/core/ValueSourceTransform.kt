package app.core

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Shows the content on this source's screens and suspends until it is closed; returns the result
 * it was closed with.
 */
suspend fun ValueSource.transform(content: (Any?) -> Any?): Any? {
    val action = object : ActionFunction {
        override fun invoke(p1: Any?): Any? = content(p1)
    }
    return suspendCoroutineUninterceptedOrReturn { continuation ->
        ValueSource.transform(this, action, continuation)
    }
}
