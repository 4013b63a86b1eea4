package app.core

/** Opens the pages a sheet leads to: adding a shortcut (2), more shortcuts (3), a new folder (4). */
fun interface SheetNavigator {
    fun open(page: Int, from: BaseSheet)
}
