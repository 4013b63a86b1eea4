package app.core

/** A sheet row that shows an app ([entry]). */
abstract class EntryItem(val entry: AppEntry) : SheetItem
