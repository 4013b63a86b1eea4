package app.core

/** The store a [DataUpdater] writes through (as DataStore's store implementation). */
interface UpdateAction {
    /** Writes newData to the store; with updateCache, it also becomes the value read from memory. */
    suspend fun update(newData: Any?, updateCache: Boolean)
}
