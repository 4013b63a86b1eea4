package app.core

/** A section heading of a sheet's rows: its icon, title and id. */
class SheetSection(val icon: Int, val title: String, val id: String) : SheetItem
