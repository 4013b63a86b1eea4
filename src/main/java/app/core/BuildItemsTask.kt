package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Builds the rows of an app selection sheet off the main thread, from snapshots: the selected
 * apps (in their order), then the suggested apps not selected yet, then every other app that can
 * be selected, with the sheet's action rows. Gives the rows and how many app rows there are.
 */
class BuildItemsTask(
    private val sheet: AppSelectionSheet,
    private val catalog: List<AppEntry>,
    private val selected: ArrayList<AppEntry>,
    private val sourceItems: ArrayList<Any>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Pair<ItemListBuilder, Int> {
    override suspend fun invoke(scope: CoroutineScope): Pair<ItemListBuilder, Int> {
        val builder = ItemListBuilder()
        var count = 0
        with(sheet) {
            sheet.buildHeader(sourceItems)?.let { builder.add(it.first) }
            // The first section of the action rows is the selection's: its heading above the
            // selected apps, its actions below them; the other sections come last.
            val actions = sheet.actionRows()
            val selection = actions.firstOrNull()?.section
            selection?.let { builder.add(it) }
            selected.forEachIndexed { rank, entry ->
                builder.addApp(entry, rank = rank, selected = true)
                count++
            }
            actions.filter { it.section == selection }.forEach { builder.add(it) }
            sheet.onSelectionAdded(builder)
            val suggestions = sheet.filterSuggestions(ArrayList(catalog)).filter { it !in selected }
            suggestions.forEachIndexed { rank, entry ->
                builder.addApp(entry, rank = rank, highlighted = true, selected = false)
                count++
            }
            catalog.filter { it !in selected && it !in suggestions && sheet.isItemSelectable(it) }
                .forEachIndexed { rank, entry ->
                    builder.addApp(entry, rank = rank, selected = false)
                    count++
                }
            sheet.onSelectionRemoved(builder)
            // The other action rows, each section's heading before its first row.
            actions.filter { it.section != selection }.forEach { action ->
                if (action.section !in builder.items) builder.add(action.section)
                builder.add(action)
            }
        }
        return Pair(builder, count)
    }
}
