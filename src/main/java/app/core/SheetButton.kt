package app.core

/** A sheet's floating button: the same as a page's [DoneButton] (icon, kind, description, enabled). */
typealias SheetButton = DoneButton
