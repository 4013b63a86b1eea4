package app.core

import kotlin.coroutines.Continuation

/**
 * ExplainerIndicator's effect keyed on the index of the scene playing ([value], null while none
 * plays), run as a LaunchedEffect block (scope, continuation); kind 15. Each scene counts as a
 * screen for analytics: the close of the scene shown so far ([displayed]) is logged before the
 * open of the new one, and the new index is stored.
 */
class IndicatorEffects(
    private val value: Int?,
    private val displayed: MutableValue,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : CoroutineFunction {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val previous = displayed.value as Int?
        if (previous != value) {
            if (previous != null) {
                InteractionLogger.logScreenResult(4, "screen_close", ExplainerTimings.sceneTag(previous), null)
            }
            if (value != null) {
                InteractionLogger.logScreenResult(4, "screen_open", ExplainerTimings.sceneTag(value), null)
            }
            displayed.value = value
        }
        return Unit
    }
}
