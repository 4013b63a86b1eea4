package app.core

/**
 * Runs one action of an app selection sheet, picked by index: 0 sorts the selection by use (the
 * most used apps first), 1 gives it back the order the source has, 2 to 4 open the page of adding
 * a shortcut, selecting more shortcuts and creating a folder, 5 opens the hidden-apps menu.
 */
class SelectionActionHandler(val sheet: AppSelectionSheet, val index: Int) {
    suspend operator fun invoke() {
        when (index) {
            0 -> {
                val ranks = (sheet.apps as AppStore).usage.frequentApps().withIndex().associate { it.value to it.index }
                sheet.selectedItems.sortBy { ranks[it] ?: Int.MAX_VALUE }
                sheet.cachedSections = null
                sheet.refresh()
            }
            1 -> {
                sheet.selectedItems.clear()
                sheet.selectedItems.addAll(sheet.source)
                sheet.cachedSections = null
                sheet.refresh()
            }
            2, 3, 4 -> sheet.sheetNavigator.open(index, sheet)
            5 -> sheet.hiddenApps.openHiddenAppsMenu { sheet.refresh() }
            else -> throw IllegalStateException("No selection action $index")
        }
    }
}
