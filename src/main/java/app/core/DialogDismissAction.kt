package app.core

import kotlin.coroutines.Continuation

/**
 * A dialog button that reports a refusal back to what opened the dialog: kind 0 tells a
 * [FavoritesRequester], kind 1 an [AppListOptimizer]. Called as (dialog, view, continuation).
 */
class DialogDismissAction(val target: Any?, val completion: Continuation<*>?, val kind: Int) : ButtonClickListener {
    override fun invoke(dialog: Any?, view: Any?, continuation: Any?): Any? {
        when (kind) {
            0 -> (target as FavoritesRequester).onFavoritesDeclined()
            else -> (target as AppListOptimizer).onOptimizeCancelled()
        }
        return Unit
    }
}
