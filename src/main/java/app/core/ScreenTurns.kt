package app.core

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * Takes the START tasks of the onboarding screens shown over home and registers them with
 * [registry] so that the screens come one at a time, in the order they are registered here: each
 * task starts once the screen before it is done (its listener dismissed and its follow-up run).
 */
@Suppress("UNCHECKED_CAST")
class ScreenTurns(private val registry: RegistryHost) : RegistryHost {
    private var last: CompletableJob = Job().apply { complete() }

    override fun register(state: SlotState) {
        val pair = state.phases.getValue(Phase.START).tasks.getValue(Slot.DEFAULT)
        val before = last
        val done = Job().also { last = it }
        val task: suspend (Any?) -> Any? = { listener ->
            before.join()
            suspendCoroutineUninterceptedOrReturn { cont -> (pair.task as Function2<Any?, Any?, Any?>)(listener, cont) }
        }
        val followUp: suspend () -> Any? = {
            try {
                pair.other?.let { suspendCoroutineUninterceptedOrReturn { cont -> (it as Function1<Any?, Any?>)(cont) } }
            } finally {
                done.complete()
            }
        }
        OnboardingScreens.registerAtStart(registry, task as Function2<*, *, *>, followUp as Function1<*, *>)
    }

    /** Runs [action] once every screen registered so far is done. */
    fun afterScreens(action: Runnable) {
        last.invokeOnCompletion { action.run() }
    }
}
