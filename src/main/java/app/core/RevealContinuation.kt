/*
 * A suspend lambda implemented as a resumable state machine: each run of invokeSuspend resumes at
 * the step stored in label. After the start checks, the staged path walks four stages with a wait
 * between each. At every stage it passes a ChildCoroutine indexed 0 to 3 to the same helper and
 * may start the animation on view. The fields label, savedValue and pendingDeferred are the state
 * kept across suspensions. The call order is invoke, then create on a fresh copy, then
 * invokeSuspend.
 */
package app.core

import android.view.View
import kotlinx.coroutines.CoroutineScope
import app.core.SjrSBZExuiMnlocb510p
import app.core.T3CCtTiPZ5vN
import kotlin.coroutines.Continuation
import kotlin.Unit
import app.core.eOrJ0Q1U1YrAGc0PqO
import app.core.tfVgsJi3xZOB8hbPSSpKxpOgZtde
import app.core.wXGvZUeI6OQIfwL8SCKecwBkjLX

class RevealContinuation(
    val skipDelay: Boolean,
    val scope: CoroutineScope3,
    val targetList: ItemList,
    val animator: AnimationFactory2?,
    val view: View,
    val visibleState: SjrSBZExuiMnlocb510p<Boolean>,
    completion: Continuation<Any?>
) : SuspendLambdaBase(2, completion), CoroutineFunction {

    /**
     * Holds the animation across the waits before steps 3 and 4; on resume it is copied back into
     * the local animation.
     */
    var pendingDeferred: PendingDeferred? = null
    /**
     * Holds the scope argument given to create. Each resume restores it into scopeLocal, because
     * locals do not survive a suspension.
     */
    var savedValue: Any? = null
    /**
     * Step to resume at: 0 is the start, 1 follows scope.invoke, and 2 to 4 follow the waits; any
     * other value fails.
     */
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scopeArg = p1 as CoroutineScope
        // A new instance is made, so each invoke has its own label and saved state and starts at
        // step 0.
        return (create(p2 as Continuation<Any?>, scopeArg) as RevealContinuation)
            .invokeSuspend(Result.success(Unit))
    }

    override fun create(
        completion: Continuation<Any?>,
        value: Any?
    ): Continuation<Any?> {
        val cont = RevealContinuation(skipDelay, scope, targetList, animator, view, visibleState, completion)
        cont.savedValue = value
        return cont
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val scopeLocal = savedValue as CoroutineScope?
        val unit = Unit
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var animation: PendingDeferred? = null

        // Resume at the step recorded in label; steps 3 and 4 pick up the animation kept across suspension.
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // Returns before visibleState is set, so nothing is changed.
                if (skipDelay) {
                    return unit
                }
                val initialDelay = 300L
                visibleState.value = true

                // Animations disabled: finish at once instead of the staged reveal.
                if (ScaleConstants.animationScale == 0f) {
                    // Cleared because step 1 never reads the scope.
                    savedValue = null
                    label = 1
                    if (scope.invoke(this) === suspended) {
                        return suspended
                    }
                    return unit
                }

                tfVgsJi3xZOB8hbPSSpKxpOgZtde.sWKjSgl4I0nPgtKfBB8F2DdyAz6c(scopeLocal, null, 0, ChildCoroutine(scope, null, 0), 3)
                val helper = FlowBlock(10)
                targetList.add(helper)

                val durationUnit = eOrJ0Q1U1YrAGc0PqO.MILLISECONDS
                val delayDuration = wXGvZUeI6OQIfwL8SCKecwBkjLX.ginreJI0PyjoXHd(initialDelay, durationUnit)
                savedValue = scopeLocal
                label = 2
                // If the wait completes without suspending, control falls straight into the step 2
                // block in this same call.
                if (T3CCtTiPZ5vN.create(delayDuration, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
                return unit
            }
            // Only checks the result; the code after the when block does the step 2 work.
            2 -> ResultUtils.throwOnFailure(result)
            3, 4 -> {
                animation = pendingDeferred
                ResultUtils.throwOnFailure(result)
            }
            else -> {
                Failures.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Reached either by falling through from step 0 or by resuming at label 2. If no wait
        // suspends, one call runs steps 2, 3 and the final stage in order.
        if (label == 2) {
            var created: Animation? = null
            if (animator != null) {
                // When animator is null, created stays null and every start call is skipped, but
                // each ChildCoroutine stage still runs.
                created = (animator as AnimationFactory).createAnimation(2, FlowBlock(11))
            }
            animation = created

            tfVgsJi3xZOB8hbPSSpKxpOgZtde.sWKjSgl4I0nPgtKfBB8F2DdyAz6c(scopeLocal, null, 0, ChildCoroutine(scope, null, 1), 3)
            created?.start(view)

            val nextDelay = TimingConstants.stepDelay
            savedValue = scopeLocal
            pendingDeferred = animation
            label = 3
            if (T3CCtTiPZ5vN.create(nextDelay, this) === suspended) {
                return suspended
            }
        }

        if (label == 3) {
            tfVgsJi3xZOB8hbPSSpKxpOgZtde.sWKjSgl4I0nPgtKfBB8F2DdyAz6c(scopeLocal, null, 0, ChildCoroutine(scope, null, 2), 3)
            if (animation != null) {
                (animation as Animation).start(view)
            }

            val finalDelay = TimingConstants.stepDelay
            savedValue = scopeLocal
            pendingDeferred = animation
            label = 4
            if (T3CCtTiPZ5vN.create(finalDelay, this) === suspended) {
                return suspended
            }
        }

        // Final stage, index 3. Here the same animation gets its third start call on view.
        tfVgsJi3xZOB8hbPSSpKxpOgZtde.sWKjSgl4I0nPgtKfBB8F2DdyAz6c(scopeLocal, null, 0, ChildCoroutine(scope, null, 3), 3)
        if (animation != null) {
            (animation as Animation).start(view)
        }
        return unit
    }
}
