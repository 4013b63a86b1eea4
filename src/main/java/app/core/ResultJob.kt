package app.core

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

/** A job that takes completion callbacks directly (kotlinx.coroutines' JobSupport). */
interface ResultJob : Job {
    /** Registers [handler]; with [invokeImmediately], a job already complete runs it at once. */
    fun invokeOnCompletionInternal(invokeImmediately: Boolean, handler: CompletionCallback): DisposableHandle
}
