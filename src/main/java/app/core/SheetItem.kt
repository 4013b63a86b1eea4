package app.core

/** A row of a launcher sheet. */
interface SheetItem
