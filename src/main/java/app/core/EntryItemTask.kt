package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Work on an app row of a sheet, picked by kind: kind 20 unselects the row's app.
 */
class EntryItemTask(
    private val sheet: AppSelectionSheet,
    private val entry: AppEntry,
    private val item: AppItem,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 20) { "No entry task $kind" }
        sheet.applySelection(item, false)
    }
}
