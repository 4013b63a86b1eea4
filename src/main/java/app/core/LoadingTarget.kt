package app.core

import kotlin.coroutines.Continuation

/**
 * Work shown behind a "Loading" dialog. [load] is a suspend function called with the dialog on
 * screen; it closes the dialog or moves it on when its work is done.
 */
interface LoadingTarget {
    fun load(dialog: Any?, continuation: Continuation<Any?>): Any?
}
