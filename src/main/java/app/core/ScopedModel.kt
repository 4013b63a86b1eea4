package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * A view model with its own coroutine scope ([coroutineScope]), in which the clicks on its items
 * are handled ([onClick], launched by SwitchLambda 1).
 */
abstract class ScopedModel(@JvmField val coroutineScope: CoroutineScope) {
    /** Handles a click on [item]. */
    abstract suspend fun onClick(item: ClickItem)
}
