package app.core

import kotlin.coroutines.Continuation

/** A phase task (listener, continuation) that prepares page [index] of the [PagesController]. */
class PageTask(val pages: PagesController, val completion: Continuation<*>?, val index: Int) : CoroutineFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(listener: Any?, continuation: Any?): Any? =
        pages.preparePage(index, listener as Listener, continuation as Continuation<Any?>)
}
