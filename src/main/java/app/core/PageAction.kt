package app.core

import kotlin.coroutines.Continuation

/** The suspend action (continuation) run after the pages' task: tells the [PagesController]. */
class PageAction(val pages: PagesController, val completion: Continuation<*>?, val kind: Int) : ActionFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(continuation: Any?): Any? = pages.onPagesReady(continuation as Continuation<Any?>)
}
