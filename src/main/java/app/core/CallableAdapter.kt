package app.core

import com.google.common.util.concurrent.AsyncCallable
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Callable

/** A callable as an async callable: its value, or its failure, as an immediate future. */
class CallableAdapter(private val kind: Int, private val callable: Callable<*>) : AsyncCallable<Any?> {
    override fun call(): ListenableFuture<Any?> = try {
        Futures.immediateFuture(callable.call())
    } catch (e: Exception) {
        Futures.immediateFailedFuture(e)
    }
}
