package app.core

/** A sheet row that shows an app ([entry]). */
open class EntryItem(val entry: AppEntry) : SheetItem
