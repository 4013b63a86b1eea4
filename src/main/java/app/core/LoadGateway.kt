package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/** Starts suspend lambdas on a scope, or runs them in another context, as kotlinx.coroutines does. */
object LoadGateway {
    /** The same as [CoroutineLauncher.launch]. */
    @JvmStatic
    fun launch(scope: CoroutineScope?, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, defaults: Int): Job =
        CoroutineLauncher.launch(scope, context, start, block, defaults)

    /** [launch], the job kept as a [LaunchedJob] so it can be cancelled later. */
    @JvmStatic
    fun launchTask(scope: CoroutineScope?, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, defaults: Int): LaunchedJob =
        LaunchedJob(CoroutineLauncher.launch(scope, context, start, block, defaults))

    /** Runs [block] (a suspend lambda on a scope) in [context] and gives its result (kotlinx's withContext). */
    @Suppress("UNCHECKED_CAST")
    suspend fun load(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)

    /** Runs [block] in [context] and gives its result (kotlinx's withContext). */
    suspend fun runWith(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? =
        withContext(context, block)
}
