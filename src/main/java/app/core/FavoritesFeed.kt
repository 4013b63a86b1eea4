package app.core

import android.content.ComponentName
import android.content.Context
import android.os.UserManager
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps the item store's favourites in the Feed table as the favourites feed (id
 * [FeedEntry.FAVORITES_ID], type 0; an app by its App row, item_type 0, a shortcut by its Shortcut
 * row, item_type 1), so that they outlive the process and a backup of the database holds them:
 * they are read back ([DatabaseSnapshot]) when the database is opened and written again
 * ([DialogActionLambda] 8) after each change, one database job after the other.
 */
class FavoritesFeed private constructor(
    private val context: Context,
    private val database: Database,
    private val feed: FeedEntry = database.itemStore().favorites,
    private val type: Int = 0,
) : Runnable {
    private val users = context.getSystemService(UserManager::class.java)!!
    private val work = CoroutineScope(Dispatchers.IO.limitedParallelism(1))

    /** Whether the favourites were changed since the database was opened. */
    @Volatile
    private var changed = false

    override fun run() {
        changed = true
        val items = feed.items
        work.launch { guarded { write(items) } }
    }

    private fun load() {
        val items = read(0)[FeedEntry.FAVORITES_ID].orEmpty()
        // A change made while the feed was read is kept (its write follows this one).
        synchronized(feed) {
            if (!changed && items.isNotEmpty()) feed.setAll(items)
        }
    }

    /** The items of the Feed table's feeds of this type, by feed id, in order. */
    private fun read(type: Int): Map<Int, List<ShortcutInfo3>> {
        val snapshot = DatabaseSnapshot(database)
        val apps = database.rowDao().loadAll().associateBy { it.id.toLong() }
        val shortcuts = snapshot.records.filterIsInstance<MinimalShortcut>().associateBy { it.id.toLong() }
        return snapshot.entries.filter { it.type == type }.sortedBy { it.itemIndex }.groupBy({ it.id }) { entry ->
            when (entry.itemType) {
                0 -> apps[entry.itemId]?.let { row ->
                    val user = users.getUserForSerialNumber(row.user) ?: return@let null
                    InstalledApp(ComponentName(row.packageName, row.className), user, row.label ?: row.packageName, false).also { it.rowId = row.id }
                }
                FeedRepository.ITEM_TYPE_SHORTCUT -> shortcuts[entry.itemId]?.let { row ->
                    val user = users.getUserForSerialNumber(row.user) ?: return@let null
                    ShortcutItem(row.packageName, user, row.shortcutId, row.label, row.flags, ShortcutState.ENABLED)
                }
                else -> null
            }
        }.mapValues { it.value.filterNotNull() }
    }

    private fun write(items: List<ShortcutInfo3>) {
        val entries = ArrayList<Entry>()
        for (item in items) {
            val serial = users.getSerialNumberForUser(item.itemUser)
            val row: Int? = when (item) {
                is InstalledApp -> item.rowId.takeIf { it != 0 } ?: database.rowDao().findId(item.packageName, item.iconKey.className, serial)
                is AppEntry -> database.rowDao().findId(item.packageName, item.iconKey.className, serial)
                is ShortcutItem -> database.listingDao().findId(item.packageName, item.id, serial)
                else -> null
            }
            if (row != null) {
                val type = if (item is ShortcutItem) FeedRepository.ITEM_TYPE_SHORTCUT else 0
                entries.add(Entry(feed.id, this.type, row.toLong(), type, entries.size, 0, 0L))
            }
        }
        FlowDispatch.execute(database, false, true) { connection ->
            val statement = (connection as DbConnection).prepare("DELETE FROM Feed WHERE id = ? AND type = ?")
            try {
                statement.bindLong(1, feed.id.toLong())
                statement.bindLong(2, this.type.toLong())
                statement.step()
            } finally {
                statement.close()
            }
            DialogActionLambda(8, database.entryDao(), entries).invoke(connection)
        }
    }

    /** A closed database (a backup being restored) takes no more writes. */
    private inline fun guarded(block: () -> Unit) {
        try {
            block()
        } catch (e: IllegalStateException) {
            ErrorLogger.log(e)
        } catch (e: android.database.SQLException) {
            ErrorLogger.log(e)
        }
    }

    companion object {
        /** Loads the database's favourites feed into its item store and keeps it written; gives the database. */
        @JvmStatic
        fun follow(context: Context, database: Database): Database {
            val feed = FavoritesFeed(context, database)
            feed.feed.addListener(feed)
            feed.work.launch { feed.guarded { feed.load() } }
            return database
        }

        /** Home's folders (the Feed table's feeds of type 1), read from the database. */
        @JvmStatic
        fun folders(context: Context, database: Database): List<GroupItem> =
            FavoritesFeed(context, database).read(1).filterValues { it.isNotEmpty() }.map { (id, items) -> GroupItem(id, items.toList<LauncherItem>()) }

        /** Keeps a feed of this type (a folder's: 1) written in the Feed table after each change. */
        @JvmStatic
        fun keep(context: Context, database: Database, feed: FeedEntry, type: Int) {
            feed.addListener(FavoritesFeed(context, database, feed, type))
        }
    }
}
