package app.core

/**
 * A coroutine frame that completes with any value (Kotlin's Continuation<Any?>), the completion
 * that suspend lambdas written out as state machines take.
 */
typealias AnyContinuation = kotlin.coroutines.Continuation<Any?>
