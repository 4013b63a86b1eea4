package app.core

/** The key of a launcher item's icons: the item's [ItemKey] (row id and type). */
typealias IconResourceKey = ItemKey
