package app.core

/**
 * Where a batch of items is added, such as a table written through a DAO: [addAll] may suspend
 * while it writes (CoroutineBody 4 adds through [ItemStore.addAll]).
 */
interface TargetList {
    suspend fun addAll(items: Collection<*>)
}
