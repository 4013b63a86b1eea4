package app.core

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration

/**
 * Waits for [DelayRequest]s on the coroutine context they come from (its dispatcher's timer), so a
 * cancelled context stops the wait; and suspends coroutines for a time.
 */
class DelayHelper private constructor(@JvmField val context: CoroutineContext) {
    /**
     * Suspends [continuation] (a kotlin.coroutines.Continuation; typed Any so Kotlin frames can
     * pass themselves from their state machine) for the request's time; returns
     * COROUTINE_SUSPENDED or, when there is nothing to wait, Unit.
     */
    @Suppress("UNCHECKED_CAST")
    fun submit(request: DelayRequest, continuation: Any): Any? =
        (suspend { kotlinx.coroutines.delay(request.millis) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    companion object {
        /** The string resource id, read with the context the composition provides. */
        @JvmStatic
        fun stringResource(id: Int, composer: GroupComposer): String =
            (composer.consume(Locals.localContext) as Context).getString(id)

        /** The string resource id, read with the context the composition provides. */
        @JvmStatic
        fun format(id: Int, composer: UiComposer): String =
            (composer.getValue(AndroidLocals.CONTEXT) as Context).getString(id)

        @JvmStatic
        fun from(context: CoroutineContext): DelayHelper = DelayHelper(context)

        /** Suspends for [duration] (kotlinx.coroutines' delay). */
        suspend fun delayFor(duration: Duration) = kotlinx.coroutines.delay(duration)

        /** Suspends for [millis] milliseconds (kotlinx.coroutines' delay). */
        suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

        /** A state holder that starts with the value. */
        @JvmStatic
        fun create(initial: Any?): StateHolder<Any?> = StateHolder(initial)
    }
}
