package app.core

/**
 * An ordered collection of apps the user edits in a sheet (the favourites, a folder, an app slot):
 * its item id, the id of the item it belongs to (0: none), and [commit], which stores new content.
 */
abstract class AppCollection(val itemId: Int, val parentId: Int) : AbstractCollection<AppEntry>() {
    /** Stores the apps as the collection's content; ordered says only their order changed. */
    abstract fun commit(items: List<AppEntry>, ordered: Boolean)
}
