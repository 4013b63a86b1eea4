package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** Flow readings for composables (Compose's collectAsState). Added by ext. */
object FlowStates {
    /** A state holding [flow]'s latest value, collected while the caller stays in the composition. */
    @JvmStatic
    fun collectAsState(flow: StateFlow<Any?>, composer: GroupComposer): MutableValue {
        val slot = composer.rememberedValue()
        val state = if (slot === Composers.EMPTY) {
            MutableValue(flow.value).also { composer.updateRememberedValue(it) }
        } else {
            slot as MutableValue
        }
        val collect: suspend CoroutineScope.() -> Unit = { flow.collect { state.value = it } }
        composer.launchedEffect(arrayOf<Any?>(flow), @Suppress("UNCHECKED_CAST") (collect as (Any?, Any?) -> Any?))
        return state
    }
}
