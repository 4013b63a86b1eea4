package app.core

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.Continuation

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/**
 * The suspension point of a hand-written frame that can be cancelled (kotlinx.coroutines'
 * CancellableContinuationImpl, internal to the library). The frame builds it on its intercepted
 * continuation ([delegate]), hands it to whoever resumes it and returns [getResult]. Cancelling the
 * frame's job, or [cancel], resumes the frame with a CancellationException and runs the
 * [invokeOnCancellation] handler. [mode] is kotlinx's resume mode: frames pass 1, cancellable.
 */
class CancellableWaiter(
    @Suppress("UNUSED_PARAMETER") mode: Int,
    private val delegate: Continuation<Any?>,
) {
    private val decision = AtomicInteger(UNDECIDED)
    private val state = AtomicReference<Any?>(ACTIVE)

    @Volatile
    private var cancelHandler: ((Throwable?) -> Unit)? = null

    @Volatile
    private var parentHandle: DisposableHandle? = null

    /** Cancels this waiter when the frame's job is cancelled. */
    @OptIn(InternalCoroutinesApi::class)
    fun initCancellability() {
        val job = delegate.context[Job] ?: return
        val handle = job.invokeOnCompletion(onCancelling = true, invokeImmediately = true) {
            cancel(job.getCancellationException())
        }
        parentHandle = handle
        if (state.get() !== ACTIVE) {
            handle.dispose()
        }
    }

    /** Runs [handler] with the cause if this waiter is cancelled (at once if it already is). */
    fun invokeOnCancellation(handler: (Throwable?) -> Unit) {
        cancelHandler = handler
        val current = state.get()
        if (current is Cancelled) {
            handler(current.cause)
        }
    }

    /** Resumes the frame with [value]; a waiter already resumed or cancelled ignores it. */
    fun resumeWith(value: Any?) {
        if (state.compareAndSet(ACTIVE, Resumed(value))) {
            dispatch()
        }
    }

    /** Resumes the frame with a CancellationException for [cause]; false if it was no longer waiting. */
    fun cancel(cause: Throwable?): Boolean {
        val exception = cause as? CancellationException
            ?: CancellationException("Continuation was cancelled").also { it.initCause(cause) }
        if (!state.compareAndSet(ACTIVE, Cancelled(exception))) {
            return false
        }
        cancelHandler?.invoke(cause)
        dispatch()
        return true
    }

    /**
     * COROUTINE_SUSPENDED while nothing has resumed this waiter (the frame is then resumed later),
     * else the value it was resumed with; a cancelled waiter throws its exception.
     */
    fun getResult(): Any? {
        if (decision.compareAndSet(UNDECIDED, SUSPENDED)) {
            return CoroutineState.COROUTINE_SUSPENDED
        }
        return when (val current = state.get()) {
            is Cancelled -> throw current.cause
            else -> (current as Resumed).value
        }
    }

    private fun dispatch() {
        parentHandle?.dispose()
        // Before getResult has run the frame has not suspended: getResult hands it the outcome.
        if (decision.compareAndSet(UNDECIDED, RESUMED)) {
            return
        }
        when (val current = state.get()) {
            is Cancelled -> delegate.resumeWith(Result.failure(current.cause))
            else -> delegate.resumeWith(Result.success((current as Resumed).value))
        }
    }

    private class Resumed(val value: Any?)

    private class Cancelled(val cause: CancellationException)

    private companion object {
        val ACTIVE = Any()
        const val UNDECIDED = 0
        const val SUSPENDED = 1
        const val RESUMED = 2
    }
}
