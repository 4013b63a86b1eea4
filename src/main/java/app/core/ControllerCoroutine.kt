package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * The fast scrollbar's visibility loop: while the drawer holds the scrollbar active it is shown;
 * once released it stays for [FastScrollController.HIDE_DELAY] and then hides (a new press
 * within that time keeps it).
 */
class ControllerCoroutine(
    private val controller: FastScrollController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val label: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run() {
        controller.stateHolder.scrollbarActive.collectLatest { active ->
            if (active == true) {
                controller.isPendingHide = true
                controller.updateVisibility()
            } else {
                delay(AnimatorDurations.millis(FastScrollController.HIDE_DELAY))
                controller.isPendingHide = false
                controller.updateVisibility()
            }
        }
    }
}
