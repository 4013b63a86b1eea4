package app.core

/**
 * Edits a shortcut in an item sheet: the shortcut sits in [container] (a feed: the favourites or a
 * folder; null in the app list) and is removed through [itemRepository] (CoroutineBody 20).
 */
class ShortcutEditor(
    val itemRepository: ShortcutListController,
    val container: FeedEntry?,
) {
    fun dismiss(sheet: ItemSheet, animate: Boolean) {
        sheet.dismiss(animate)
    }
}
