package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/** Starts suspend lambdas on a scope, or runs them in another context, as kotlinx.coroutines does. */
object LoadGateway {
    /** The dependency scope a component (an activity, a fragment) resolves its services from. */
    @JvmStatic
    fun createScope(owner: Any): DependencyScope = DependencyScope(ScopeProvider.getScope(owner))

    /** The same as [CoroutineLauncher.launch]. */
    @JvmStatic
    fun launch(scope: CoroutineScope?, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, defaults: Int): Job =
        CoroutineLauncher.launch(scope, context, start, block, defaults)

    /** [launch], the job kept as a [LaunchedJob] so it can be cancelled later. */
    @JvmStatic
    fun launchTask(scope: CoroutineScope?, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, defaults: Int): LaunchedJob =
        LaunchedJob(CoroutineLauncher.launch(scope, context, start, block, defaults))

    /** Runs [block] (a suspend lambda on a scope) on a new event loop, blocking this thread until it ends (kotlinx's runBlocking). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runBlocking(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        kotlinx.coroutines.runBlocking(context, block as suspend CoroutineScope.() -> Any?)

    /** Runs [block] (a suspend lambda on a scope) in [context] and gives its result (kotlinx's withContext). */
    @Suppress("UNCHECKED_CAST")
    suspend fun load(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)

    /** Runs [block] in [context] and gives its result (kotlinx's withContext). */
    suspend fun runWith(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? =
        withContext(context, block)
}
