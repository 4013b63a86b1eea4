// Stand-in for Play Billing's client internals (BillingClientImpl): billing is not rebuilt, so
// this connection to the Play billing service is never ready and every query answers with the
// disconnected result and no purchases (the user stays unpaid).
package app.core

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** A connection to the Play billing service; never connected here. */
class BillingConnection {
    private val uiHandler = Handler(Looper.getMainLooper())
    private val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    fun isReady(): Boolean = false

    /** Logs a failed billing call: why ([reason]), which operation ([operation]) and its [result]. */
    fun logFailure(reason: Int, operation: Int, result: Any?) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, "Billing operation $operation failed ($reason): $result")
        }
    }

    fun getUiHandler(): Handler = uiHandler

    fun getBackgroundExecutor(): ExecutorService = executor

    /** The result a call gets while the service is not connected. */
    fun getConnectionErrorResult(): BillingUtils.Response = BillingResults.disconnected

    companion object {
        private const val TAG = "BillingClient"

        /**
         * Runs [task] on [executor]; if it hasn't finished after [timeoutMillis], cancels it and
         * posts [onTimeout] on [handler]. Null when the executor refuses the task.
         */
        @JvmStatic
        fun submitWithTimeout(
            task: Callable<*>,
            timeoutMillis: Long,
            onTimeout: Runnable,
            handler: Handler,
            executor: ExecutorService
        ): Future<*>? {
            val future = try {
                executor.submit(task)
            } catch (e: Exception) {
                Log.w(TAG, "Billing task could not be submitted", e)
                return null
            }
            handler.postDelayed({
                if (!future.isDone && !future.isCancelled) {
                    future.cancel(true)
                    onTimeout.run()
                }
            }, (timeoutMillis * 0.95).toLong())
            return future
        }
    }
}
