/*
 * Keeps a consent state that is the stored bitmask combined with a consent source, and writes any
 * change back to the store as a bitmask. The constructor decodes the stored value, narrows it
 * against the source's current state and publishes the result in consentFlow, then launches a
 * block on the given scope. collectValues fills in the state from the source only when nothing was
 * stored, with the lock on storage held for the whole step.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class CombinedStateCollector(val source: AnalyticsConsentContract, val store: UpstreamFlow, scope: CoroutineScope) {
    val consentFlow: MutableStateFlow<ConsentState?>
    val storageManager: ConsentStateHolder<ConsentState?>
    val storage: SlideStateFlow
    var value: ConsentState?

    init {
        storage = SlideStateFlow()
        val counter = (store as UpstreamFlowImpl).mutableFlow.value
        // stored mask: bit 0 = analytics, bit 1 = marketing
        value = if (counter != null) {
            val value = counter as Int
            ConsentState(value and 1 != 0, value and 2 != 0)
        } else {
            null
        }
        val combinedState = mergeState((source as AnalyticsConsentManager).consentStateHolder.stateFlow.value)
        consentFlow = MutableStateFlow(combinedState)
        storageManager = ConsentStateHolder(consentFlow)
        CoroutineLauncher.launch(scope, null, 0, CollectValuesBlock(
            this, null, 21), 3)
    }

    /**
     * Each flag of the stored state is ANDed with the source's flag. For example, stored (true,
     * true) against source (true, false) gives (true, false), and mask 1 is written back. Returns
     * null while no stored state exists, and never touches consentFlow itself.
     */
    fun mergeState(dp: ConsentState): ConsentState? {
        val current = value ?: return null

        val newState = ConsentState(
            current.analytics && dp.analytics,
            current.marketing && dp.marketing
        )
        if (newState != current) {
            value = newState

            val mask = (if (newState.analytics) 1 else 0) or (if (newState.marketing) 2 else 0)

            val mutableFlow = (store as UpstreamFlowImpl).mutableFlow
            mutableFlow.value = mask
        }
        return newState
    }

    suspend fun collectValues() {
        val mutex = storage
        mutex.lock()
        try {
            // A state already decoded or merged wins, so the source is copied only when the store
            // was empty.
            if (value != null) return

            val current = (source as AnalyticsConsentManager).consentStateHolder.stateFlow.value
            val mirror = ConsentState(
                current.analytics,
                current.marketing
            )
            value = mirror

            val mask = (if (mirror.analytics) 1 else 0) or (if (mirror.marketing) 2 else 0)

            val mutableFlow = (store as UpstreamFlowImpl).mutableFlow
            mutableFlow.value = mask

            consentFlow.value = mirror
        } finally {
            mutex.unlock(null)
        }
    }
}
