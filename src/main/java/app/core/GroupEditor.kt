package app.core

import androidx.recyclerview.widget.RecyclerView

/**
 * Edits a list of launcher items in an item sheet: [items], shown through [adapter]. Groups among
 * them are deleted through [groupRepository] (CoroutineBody 19).
 */
class GroupEditor(
    val groupRepository: FolderDao,
    val items: MutableList<LauncherItem>,
    val adapter: RecyclerView.Adapter<*>,
) {
    fun dismiss(sheet: ItemSheet, animate: Boolean) {
        sheet.dismiss(animate)
    }

    /** Shows [items] again as they are now. */
    @Suppress("NotifyDataSetChanged")
    fun refresh() {
        adapter.notifyDataSetChanged()
    }
}
