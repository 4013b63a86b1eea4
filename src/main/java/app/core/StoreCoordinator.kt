package app.core

/**
 * Coordinates the readers and writers of a data store (DataStore's InterProcessCoordinator, as
 * the launcher's store uses it): [fetchCode] is the store's write version.
 */
interface StoreCoordinator {
    suspend fun fetchCode(): Int
}
