package app.core

/**
 * Builds a drawer page's list: [items] holds every entry in list order (a section gets its
 * [HeaderEntry] before its first slot), [rows] the slots laid out in rows of the column count
 * the last [SpanRow] set (one column until then).
 */
class ItemsBuilder(capacity: Int) {
    val items: MutableList<Any> = ArrayList(capacity)
    val rows: MutableList<List<ItemSlot>> = ArrayList()
    private var columns = 1
    private var row: MutableList<ItemSlot>? = null
    private var used = 0
    private var section: SectionItem? = null

    fun add(spanRow: SpanRow) {
        columns = spanRow.count
        row = null
    }

    fun add(slot: ItemSlot) {
        val container = slot.container
        if (container != null && container != section) {
            items.add(HeaderEntry(container, rows.size))
            row = null
        }
        section = container
        items.add(slot)
        val current = row
        if (slot.span != 0 && current != null && used + slot.span <= columns) {
            current.add(slot)
            used += slot.span
            return
        }
        val next = mutableListOf(slot)
        rows.add(next)
        // A slot of span 0 fills its row alone.
        row = if (slot.span == 0) null else next
        used = slot.span
    }
}
