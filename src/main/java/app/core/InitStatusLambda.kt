package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Steps of the first start run on the first-start screen's scope, by kind; kind 0 goes on with
 * the setup once the terms were accepted (the screen's [OnboardingFragment.awaitSetup]) and then
 * hands over to home ([handOffToHome]).
 */
class InitStatusLambda(
    @JvmField val kind: Int,
    completion: Continuation<*>?,
    @JvmField val fragment: OnboardingFragment,
) : SuspendLambdaBase(2, completion), CoroutineFunction {
    private var label = 0

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> =
        InitStatusLambda(kind, completion, fragment)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation<*>?, p1) as InitStatusLambda).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        check(kind == 0) { "No first-start step $kind" }
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                val done = (suspend { fragment.awaitSetup(); handOffToHome(fragment) }).startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
                if (done === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            1 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
