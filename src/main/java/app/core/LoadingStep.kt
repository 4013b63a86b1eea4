package app.core

import kotlin.coroutines.Continuation

/**
 * The loading content's work: runs the [LoadingTarget]'s load with the dialog on screen. Called as
 * (dialog, view, continuation); it suspends for as long as the load does.
 */
class LoadingStep(val target: LoadingTarget, val completion: Continuation<*>?, val kind: Int) : ButtonClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(dialog: Any?, view: Any?, continuation: Any?): Any? =
        target.load(dialog, continuation as Continuation<Any?>)
}
