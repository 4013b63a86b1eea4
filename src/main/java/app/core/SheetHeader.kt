package app.core

/** The header of a sheet: its title, an optional subtitle (a string resource kind) and whether it searches. */
data class SheetHeader(val title: String, val subtitle: Int?, val searchable: Boolean)
