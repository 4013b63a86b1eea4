package app.core

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/** Makes values completed later (kotlinx.coroutines' CompletableDeferred). */
object DeferredFactory {
    @JvmStatic
    fun create(): CompletableDeferred<Any?> = CompletableDeferred()
}

/** Waits for the value (Deferred.await). */
suspend fun <T> Deferred<T>.awaitValue(): T = await()
