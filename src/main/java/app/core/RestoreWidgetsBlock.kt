package app.core

import dralalio.launcher.savesystem.Database
import dralalio.launcher.widget.AppWidgetsRestoredReceiver
import kotlin.coroutines.Continuation

/**
 * Moves the Widget rows of a restore from the ids their widgets had before ([oldIds]) to the ids
 * the system gave them here ([newIds], index for index), through [widgets], the Widget table of
 * [database], within a transaction that [receiver] opened (CoroutineBody 7; [kind] 1). A suspend
 * function with no argument that returns at once.
 */
class RestoreWidgetsBlock(
    val oldIds: IntArray,
    val newIds: IntArray,
    val receiver: AppWidgetsRestoredReceiver,
    val widgets: CatalogDao,
    val database: Database,
    val kind: Int,
) : (Continuation<Any?>) -> Any? {
    override fun invoke(completion: Continuation<Any?>): Any? {
        val newIdOf = HashMap<Int, Int>()
        for (index in oldIds.indices) {
            newIdOf[oldIds[index]] = newIds[index]
        }
        // Every row's old id is read before any is written, so an id that is both an old and a
        // new one moves only the row that had it before.
        for ((rowId, widgetId) in widgets.widgetIds()) {
            val newId = newIdOf[widgetId] ?: continue
            widgets.setWidgetId(rowId, newId)
        }
        return Unit
    }
}
