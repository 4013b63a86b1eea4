package app.core

/**
 * Where stored purchase records are processed in turn (sortAndProcess): the remote config that
 * picks the order, and the step that processes one record.
 */
interface PurchaseSource {
    val remoteConfig: RemoteConfigReader

    /** Processes one stored purchase record. */
    suspend fun process(record: PurchaseRecord)
}
