/*
 * Exposes a future whose outcome lives in an inner Guava AbstractFuture that the completer sets,
 * while this wrapper forwards all reads and listeners to it. Cancelling goes through the wrapper
 * so the completer hears of it.
 */
package app.core

import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * The future a [FutureCompleter] completes (AndroidX concurrent's CallbackToFutureAdapter
 * future): [delegate] holds the outcome; cancelling this future tells the completer.
 */
class CompleterFuture(private val completer: FutureCompleter) : ListenableFuture<Any?> {

    /** The outcome, set by the completer. */
    @JvmField
    val delegate = Delegate()

    inner class Delegate : AbstractFuture<Any?>() {
        // Made public so the completer can complete it; this returns false when the future is
        // already done.
        public override fun set(value: Any?): Boolean = super.set(value)

        public override fun setException(throwable: Throwable): Boolean = super.setException(throwable)

        override fun pendingToString(): String? {
            // When the completer has no tag, the pending description is this fixed message rather
            // than a tag.
            val tag = completer.tag ?: return "Completer object has been garbage collected, future will fail soon"
            return "tag=[$tag]"
        }
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        val cancelled = delegate.cancel(mayInterruptIfRunning)
        // The completer is told only when this call actually cancelled; a second cancel, or one
        // after completion, returns false and tells nobody.
        if (cancelled) {
            completer.onFutureCancelled()
        }
        return cancelled
    }

    override fun isCancelled(): Boolean = delegate.isCancelled

    override fun isDone(): Boolean = delegate.isDone

    override fun get(): Any? = delegate.get()

    override fun get(timeout: Long, unit: TimeUnit): Any? = delegate.get(timeout, unit)

    override fun addListener(listener: Runnable, executor: Executor) = delegate.addListener(listener, executor)

    override fun toString(): String = delegate.toString()
}
