package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * kotlinx.coroutines' coroutine builders for state machines that start their children themselves.
 */
object tfVgsJi3xZOB8hbPSSpKxpOgZtde {
    /**
     * `scope.launch(context, start, block)` with Kotlin's default-argument mask [defaults]
     * (bit 1: empty context, bit 2: default start), as [CoroutineLauncher.launch] reads it.
     */
    @JvmStatic
    fun sWKjSgl4I0nPgtKfBB8F2DdyAz6c(
        scope: CoroutineScope?,
        context: CoroutineContext?,
        start: Int,
        block: Function2<*, *, *>,
        defaults: Int
    ): Job = CoroutineLauncher.launch(scope, context, start, block, defaults)
}
