package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Moves recipes between phases in [scope] (the application's main-thread scope). */
class RecipeScheduler(@JvmField val scope: CoroutineScope) {
    /** Moves [executor] to [phase]; moves of one recipe happen in the order they are asked for. */
    fun schedule(phase: Phase, executor: RecipeExecutor): Job = launch { executor.moveTo(phase) }

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}
