package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Work done for an item of a user profile: [action] is the scope it runs in, [onItem] the work for
 * the item's icon holder (TaskStep 0 runs it).
 */
class ProfileTask(
    @JvmField val action: CoroutineScope,
    private val onItem: suspend (AbstractIconHolder) -> Unit,
) {
    suspend fun run(holder: AbstractIconHolder) = onItem(holder)
}
