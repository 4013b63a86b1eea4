package app.core

/** Builds a sheet's rows in order; [headers] are the section headings among them. */
class ItemListBuilder {
    val items = ArrayList<Any>()

    fun add(item: Any) {
        items.add(item)
    }

    fun headers(): List<SheetSection> = items.filterIsInstance<SheetSection>()
}
