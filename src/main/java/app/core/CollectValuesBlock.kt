package app.core

import kotlin.coroutines.Continuation

/**
 * Body launched by a CombinedStateCollector (kind 21): fills in the sticky consent from the live
 * consent if none was stored yet, then follows the live consent, narrowing the sticky consent
 * (and its stored bit mask) on every change.
 */
class CollectValuesBlock(
    val collector: CombinedStateCollector,
    completion: Continuation<*>?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    private val body: suspend () -> Unit = {
        when (kind) {
            21 -> {
                collector.collectValues()
                val live = (collector.source as AnalyticsConsentManager).consentStateHolder.stateFlow
                live.collect { state ->
                    collector.consentFlow.value = collector.mergeState(state)
                }
            }
            else -> throw IllegalStateException("Unknown block kind $kind")
        }
    }

    /** Runs the body as a suspend function of (scope, continuation), as launch calls it. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (body as Function1<Continuation<Unit>, Any?>).invoke(continuation as Continuation<Unit>)
}
