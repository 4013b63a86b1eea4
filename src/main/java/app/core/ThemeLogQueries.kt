package app.core

import android.database.sqlite.SQLiteException
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import dralalio.launcher.theming.theming_ng.AppliedThemeRepositoryException

/** The theme log's DAO (the ThemeLogRecord table), as the [ThemeRepository] reads and writes it. */
typealias ThemeDataSource = ArchiveDao

/** One row of the theme log: when ([value], epoch milliseconds) the theme [name] was applied; [entityId] 0 for a new row. */
data class ThemeRow(val value: Long, val name: String, val entityId: Int)

/** When the theme [name] was last applied ([value], epoch milliseconds). */
data class ThemeUsage(val name: String, val value: Long)

/** The database the theme log is in. */
val ArchiveDao.dispatcher: RoomDatabase get() = db

/** When each of the themes [names] was last applied; themes never applied are left out. */
suspend fun ArchiveDao.fetchEntries(names: List<String>): List<ThemeUsage> =
    performSuspending(db, true, false) { connection ->
        val placeholders = names.joinToString(", ") { "?" }
        val statement = connection.prepare(
            "SELECT theme_id, MAX(applied_on) AS last_applied_on FROM ThemeLogRecord " +
                "WHERE theme_id IN ($placeholders) GROUP BY theme_id"
        )
        try {
            names.forEachIndexed { index, name -> statement.bindText(index + 1, name) }
            val usages = ArrayList<ThemeUsage>()
            while (statement.step()) {
                usages.add(ThemeUsage(statement.getText(0), statement.getLong(1)))
            }
            usages
        } finally {
            statement.close()
        }
    }

/** Adds [row] to the theme log. */
@Suppress("UNUSED_PARAMETER")
fun ArchiveDao.store(connection: SQLiteConnection, row: ThemeRow) {
    val statement = connection.prepare(
        "INSERT INTO ThemeLogRecord (entity_id, theme_id, applied_on) VALUES (nullif(?, 0), ?, ?)"
    )
    try {
        statement.bindLong(1, row.entityId.toLong())
        statement.bindText(2, row.name)
        statement.bindLong(3, row.value)
        statement.step()
    } finally {
        statement.close()
    }
}

/** Runs [block] on a connection of [db] (a reader when [readOnly]), in a transaction when [inTransaction]. */
suspend fun <R> runInDatabase(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
    performSuspending(db, readOnly, inTransaction, block)

/** The latest row of the theme log (the theme applied now), or null when no theme was applied (TaskDispatcher2 15). */
fun queryThemeRow(connection: SQLiteConnection): ThemeRow? =
    (TaskDispatcher2(15).invoke(DatabaseHost(connection)) as LatestThemeLog?)?.let { ThemeRow(it.appliedOn, it.themeId, it.entityId) }

/** When each theme in the theme log was last applied (TaskDispatcher2 16). */
@Suppress("UNCHECKED_CAST")
fun queryThemeEntries(connection: SQLiteConnection): List<ThemeUsage> =
    TaskDispatcher2(16).invoke(DatabaseHost(connection)) as List<ThemeUsage>

/** These elements in batches small enough to be bound as the parameters of one SQLite statement. */
fun <T> Collection<T>.split(): List<List<T>> = chunked(999)

/**
 * [e] as an [AppliedThemeRepositoryException]: one passes through, SQLite failures become
 * DatabaseError and anything else Unknown.
 */
fun toAppliedThemeRepositoryException(e: Exception): AppliedThemeRepositoryException = when (e) {
    is AppliedThemeRepositoryException -> e
    is SQLiteException -> AppliedThemeRepositoryException.DatabaseError(e)
    else -> AppliedThemeRepositoryException.Unknown(null, e)
}
