package app.core

/** The store a [DataUpdater] writes through (as DataStore's store implementation). */
interface UpdateAction {
    /** Writes newData to the store; with updateCache, it also becomes the value read from memory. */
    suspend fun update(newData: Any?, updateCache: Boolean)

    /**
     * Reads the stored value (handling a corrupt file); [locked] tells whether the caller holds
     * the write lock (DataStore's readDataOrHandleCorruption).
     */
    suspend fun acquire(locked: Boolean): Any?

    /** Reads the stored value, or the default when nothing is stored yet. */
    suspend fun fetchValue(): Any?

    /** Coordinates this store's readers and writers; it holds the store's write version. */
    fun requestPermissionStatus(): StoreCoordinator
}
