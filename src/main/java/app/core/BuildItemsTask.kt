package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Builds the rows of an app selection sheet off the main thread, from snapshots: the selected
 * apps (in their order), then the suggested apps not selected yet, then every other app that can
 * be selected. Gives the rows and how many app rows there are.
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
            selected.forEachIndexed { rank, entry ->
                builder.addApp(entry, rank = rank, selected = true)
                count++
            }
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
        }
        return Pair(builder, count)
    }
}
