package app.core

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs one registered recipe ([state]) through the phases its [scheduler] moves it to. Entering a
 * phase runs the binding's enter action, then starts its [Slot.DEFAULT] task with a fresh
 * [Listener]; when that listener is dismissed the task's follow-up action runs. Leaving a phase
 * cancels the task if it is still running and dismisses its listener, then runs the exit action.
 * Moves are taken one at a time, in order.
 */
@Suppress("UNCHECKED_CAST")
class RecipeExecutor(
    @JvmField val scheduler: RecipeScheduler,
    @JvmField val state: SlotState
) {
    /** The phase this recipe is in, or null before its first move. */
    @Volatile
    @JvmField
    var phase: Phase? = null

    private val mutex = Mutex()
    private val open = ArrayList<Listener>()
    private val tasks = ArrayList<Job>()

    suspend fun moveTo(next: Phase) = mutex.withLock {
        val current = phase
        if (current == next) return@withLock
        if (current != null) {
            val (leaving, started) = synchronized(open) {
                Pair(ArrayList(open).also { open.clear() }, ArrayList(tasks).also { tasks.clear() })
            }
            started.forEach { it.cancel() }
            leaving.forEach { it.dismiss() }
            state.phases[current]?.onExit?.let { run("exit $current") { cont -> call1(it, cont) } }
        }
        phase = next
        val binding = state.phases[next] ?: return@withLock
        binding.onEnter?.let { run("enter $next") { cont -> call1(it, cont) } }
        val pair = binding.tasks[Slot.DEFAULT] ?: return@withLock
        val listener = Listener { done ->
            synchronized(open) { open.remove(done) }
            val followUp = pair.other
            if (followUp != null) {
                scheduler.launch { run("after $next") { cont -> call1(followUp, cont) } }
            }
        }
        synchronized(open) {
            open.add(listener)
            tasks.add(scheduler.launch {
                run("task $next") { cont -> (pair.task as Function2<Any?, Any?, Any?>).invoke(listener, cont) }
            })
        }
    }

    private fun call1(action: Function1<*, *>, cont: Continuation<Any?>): Any? =
        (action as Function1<Any?, Any?>).invoke(cont)

    /**
     * Calls a raw suspend function (the Function1/Function2 forms Java code builds); a failure is
     * logged so the other recipes keep going.
     */
    private suspend fun run(what: String, call: (Continuation<Any?>) -> Any?) {
        try {
            suspendCoroutineUninterceptedOrReturn<Any?> { cont -> call(cont) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("RecipeExecutor", "Recipe step failed: $what", e)
        }
    }
}
