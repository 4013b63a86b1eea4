package app.core

import android.content.Context

/**
 * A selectable app row of a sheet: the app, an optional subtitle, its stable id and category, the
 * sheet it reports toggles to, the selection group it belongs to and whether it is checked. A row
 * in [state] 49 stays checked when toggled again.
 */
class AppItem(
    val context: Context,
    entry: AppEntry,
    val subtitle: String?,
    val id: Long,
    val category: AppCategory,
    val listener: AppSelectionSheet,
    val group: SelectionMode,
    selected: Boolean,
    val highlighted: Boolean,
    val iconCache: IconCache,
) : EntryItem(entry) {
    var checked: Boolean = selected
    var state: Int = 0
}
