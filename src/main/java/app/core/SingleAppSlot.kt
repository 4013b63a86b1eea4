package app.core

/** A slot that holds at most one app (e.g. the app a gesture opens); committing keeps the first. */
class SingleAppSlot(itemId: Int, parentId: Int) : AppCollection(itemId, parentId) {
    private var entry: AppEntry? = null

    override val size: Int get() = if (entry == null) 0 else 1

    override fun iterator(): Iterator<AppEntry> = listOfNotNull(entry).iterator()

    override fun commit(items: List<AppEntry>, ordered: Boolean) {
        entry = items.firstOrNull()
    }
}
