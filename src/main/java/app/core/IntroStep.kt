package app.core

import kotlin.coroutines.Continuation

/** Steps of the intro video run as coroutines, (scope, continuation): kind 2 shows the terms. */
class IntroStep(val kind: Int, val completion: Continuation<*>?, val intro: IntroVideoScreen) : CoroutineFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = intro.showTerms(continuation as Continuation<Any?>)
}
