package app.core

import kotlin.coroutines.Continuation

/**
 * Prepares the launcher's pages at start-up. Both members are suspend functions (Continuation
 * last): [preparePage] readies page 0 (primary) or 1 (secondary) and dismisses the listener when
 * done; [onPagesReady] runs after the primary page's listener is dismissed.
 */
interface PagesController {
    fun preparePage(index: Int, listener: Listener, continuation: Continuation<Any?>): Any?

    fun onPagesReady(continuation: Continuation<Any?>): Any?
}
