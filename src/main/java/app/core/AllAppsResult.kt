package app.core

/**
 * A drawer page's list as its presenter built it: the slots laid out in rows, and every entry
 * (section headings and slots) in list order.
 */
data class AllAppsResult(val rows: List<List<ItemSlot>>, val items: List<Any>)
