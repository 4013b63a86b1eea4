package app.core

/**
 * An action row of a sheet: its title and icon, the section it is listed under, whether the sheet
 * stays open after it, how it is laid out and what runs it.
 */
class SheetAction(
    val title: Int,
    val icon: Int,
    val section: SheetSection,
    val stayOpen: Boolean,
    val indent: ActionStyle,
    val handler: SelectionActionHandler,
) : SheetItem
