package app.core

/** A sheet row of a shortcut the user pinned. */
class PinnedEntry(val shortcut: PinnedShortcut) : SheetItem
