/*
 * Sorts purchase records and processes each in that order, with a remote config flag choosing the
 * ordering.
 */
package app.core

suspend fun sortAndProcess(source: PurchaseSource, items: Collection<PurchaseRecord>) {
    // If the flag is missing, the state-based ordering is used.
    val byState = source.remoteConfig.getBoolean("use_new_purchase_sign_in_order") ?: true
    val comparator = if (byState) {
        // False sorts first, so settled, acknowledged, signed-in records go first.
        compareBy<PurchaseRecord> { it.isPending() }
            .thenBy { !it.isAcknowledged() }
            .thenBy { !it.isSignedIn() }
    } else {
        compareBy<PurchaseRecord> { it.orderId }
    }
    items.sortedWith(comparator).forEach { source.process(it) }
}
